/*
 * Immutable pair of a non-null User and an alreadyProcessed flag, with value-based equals,
 * hashCode and toString.
 */
package com.anchorfree.kraken.client;

final class AutoValue_PurchaseResult extends PurchaseResult {

  private final User user;

  private final boolean alreadyProcessed;

  AutoValue_PurchaseResult(
      User user,
      boolean alreadyProcessed) {
    // The null check lets equals and hashCode call user.equals and user.hashCode without a guard.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    this.alreadyProcessed = alreadyProcessed;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public boolean alreadyProcessed() {
    return alreadyProcessed;
  }

  @Override
  public String toString() {
    return "PurchaseResult{"
        + "user=" + user + ", "
        + "alreadyProcessed=" + alreadyProcessed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseResult) {
      PurchaseResult that = (PurchaseResult) o;
      return (this.user.equals(that.user()))
           && (this.alreadyProcessed == that.alreadyProcessed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    // A true flag contributes Boolean.hashCode(true), which is 1231; false contributes 1237.
    h$ ^= alreadyProcessed ? 1231 : 1237;
    return h$;
  }

}
