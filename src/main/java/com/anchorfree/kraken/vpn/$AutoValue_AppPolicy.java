/*
 * Immutable holder for an app policy code and its app list, with value-based equality and hashing.
 * A null list is rejected with NullPointerException, while the int code is stored as given with no
 * range check. The list reference is kept as passed, not copied.
 */
package com.anchorfree.kraken.vpn;

import java.util.List;

abstract class $AutoValue_AppPolicy extends AppPolicy {

  private final int policy;

  private final List<String> appList;

  $AutoValue_AppPolicy(
      int policy,
      List<String> appList) {
    this.policy = policy;
    if (appList == null) {
      throw new NullPointerException("Null appList");
    }
    this.appList = appList;
  }

  @Override
  public int policy() {
    return policy;
  }

  @Override
  public List<String> appList() {
    return appList;
  }

  @Override
  public String toString() {
    return "AppPolicy{"
        + "policy=" + policy
        + ", appList=" + appList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AppPolicy) {
      AppPolicy that = (AppPolicy) o;
      return (this.policy == that.policy())
           && (this.appList.equals(that.appList()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field in turn (policy, then appList) multiplies by 1000003 and XORs
   * in that field's hash, letting int overflow wrap. With policy 0 the first step leaves 1000003.
   * Objects that are equal under equals() get the same hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.policy;
    h$ *= 1000003;
    h$ ^= this.appList.hashCode();
    return h$;
  }

}
