/*
 * Immutable value holder for a virtual location's title, country code, server count, city and
 * private-group flag. It provides getters, a toString listing every field, and field-by-field
 * equals and hashCode. countryCode is the one reference field that cannot be null.
 */
package com.anchorfree.kraken.client;

abstract class $AutoValue_VirtualLocation extends VirtualLocation {

  private final String title;

  private final String countryCode;

  private final int serversCount;

  private final String city;

  private final boolean privateGroup;

  $AutoValue_VirtualLocation(
      String title,
      String countryCode,
      int serversCount,
      String city,
      boolean privateGroup) {
    this.title = title;
    // Rejecting null here lets equals and hashCode call countryCode.equals and
    // countryCode.hashCode without a null guard.
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    this.serversCount = serversCount;
    this.city = city;
    this.privateGroup = privateGroup;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public int getServersCount() {
    return serversCount;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public boolean isPrivateGroup() {
    return privateGroup;
  }

  @Override
  public String toString() {
    return "VirtualLocation{"
        + "title=" + title + ", "
        + "countryCode=" + countryCode + ", "
        + "serversCount=" + serversCount + ", "
        + "city=" + city + ", "
        + "privateGroup=" + privateGroup
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The check is against VirtualLocation, not this class, so any VirtualLocation with matching
    // getter values compares equal.
    if (o instanceof VirtualLocation) {
      VirtualLocation that = (VirtualLocation) o;
      // The nullable title and city match only when both are null or both are equal by value.
      return ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
           && (this.countryCode.equals(that.getCountryCode()))
           && (this.serversCount == that.getServersCount())
           && ((this.city == null) ? (that.getCity() == null) : this.city.equals(that.getCity()))
           && (this.privateGroup == that.isPrivateGroup());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying the running hash by 1000003 and XOR-ing in the
    // field's hash; a null title or city contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= countryCode.hashCode();
    h$ *= 1000003;
    h$ ^= serversCount;
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= privateGroup ? 1231 : 1237;
    return h$;
  }

}
