/*
 * Immutable pair of an id string and a long time, with value equality and hashing. Construction
 * throws NullPointerException on a null id, while time may be any long, including 0.
 */
package com.anchorfree.kraken.vpn;

abstract class $AutoValue_ConnectionAttemptId extends ConnectionAttemptId {

  private final String id;

  private final long time;

  $AutoValue_ConnectionAttemptId(
      String id,
      long time) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.time = time;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public long time() {
    return time;
  }

  @Override
  public String toString() {
    return "ConnectionAttemptId{"
        + "id=" + id
        + ", time=" + time
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionAttemptId) {
      ConnectionAttemptId that = (ConnectionAttemptId) o;
      return (this.id.equals(that.id()))
           && (this.time == that.time());
    }
    return false;
  }

  /**
   * The long time is folded to 32 bits by XORing its high and low halves, and the compound ^=
   * narrows the result to int. For time 4294967297 both halves are 1, so time contributes 0 to the
   * hash.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= (time >>> 32) ^ time;
    return h$;
  }

}
