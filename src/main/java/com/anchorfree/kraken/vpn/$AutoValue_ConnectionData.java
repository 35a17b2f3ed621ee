/*
 * Immutable pair of a domain string and its list of IP strings, compared and hashed by both
 * fields. Both must be non-null. Domain is checked first, so when both are null the exception
 * message names domain.
 */
package com.anchorfree.kraken.vpn;

import java.util.List;

abstract class $AutoValue_ConnectionData extends ConnectionData {

  private final String domain;

  private final List<String> ips;

  $AutoValue_ConnectionData(
      String domain,
      List<String> ips) {
    if (domain == null) {
      throw new NullPointerException("Null domain");
    }
    this.domain = domain;
    if (ips == null) {
      throw new NullPointerException("Null ips");
    }
    this.ips = ips;
  }

  @Override
  public String domain() {
    return domain;
  }

  @Override
  public List<String> ips() {
    return ips;
  }

  @Override
  public String toString() {
    return "ConnectionData{"
        + "domain=" + domain
        + ", ips=" + ips
        + "}";
  }

  /**
   * Accepts any ConnectionData. It compares the domain strings, then the ip lists element by
   * element in order, so the same addresses in a different order are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionData) {
      ConnectionData that = (ConnectionData) o;
      return (this.domain.equals(that.domain()))
           && (this.ips.equals(that.ips()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= domain.hashCode();
    h$ *= 1000003;
    h$ ^= ips.hashCode();
    return h$;
  }

}
