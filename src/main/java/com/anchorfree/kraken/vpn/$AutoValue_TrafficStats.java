/*
 * Immutable pair of received and transmitted byte counts, compared field by field and hashed by
 * folding each long into 32 bits. Both values are stored as given, with no check that they are
 * non-negative.
 */
package com.anchorfree.kraken.vpn;

abstract class $AutoValue_TrafficStats extends TrafficStats {

  private final long bytesRx;

  private final long bytesTx;

  $AutoValue_TrafficStats(
      long bytesRx,
      long bytesTx) {
    this.bytesRx = bytesRx;
    this.bytesTx = bytesTx;
  }

  @Override
  public long bytesRx() {
    return bytesRx;
  }

  @Override
  public long bytesTx() {
    return bytesTx;
  }

  @Override
  public String toString() {
    return "TrafficStats{"
        + "bytesRx=" + bytesRx
        + ", bytesTx=" + bytesTx
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrafficStats) {
      TrafficStats that = (TrafficStats) o;
      return (this.bytesRx == that.bytesRx())
           && (this.bytesTx == that.bytesTx());
    }
    return false;
  }

  /**
   * Each count contributes (x >>> 32) ^ x, narrowed to int. With bytesRx 5 and bytesTx 0, the
   * first step gives 1000003 ^ 5, and the second step's XOR with 0 leaves the product unchanged.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (bytesRx >>> 32) ^ bytesRx;
    h$ *= 1000003;
    h$ ^= (bytesTx >>> 32) ^ bytesTx;
    return h$;
  }

}
