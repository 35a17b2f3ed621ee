/*
 * Immutable snapshot of a VPN connection. It holds a state, an optional exception, the attempt id,
 * optional lists of succeeded and failed domains, and protocol and session strings. Four fields
 * are required (state, connectionAttemptId, protocol and sessionId); they are checked for null
 * both in the constructor and in each Builder setter, and the other three may be null. The nested
 * Builder gathers values, and build() checks every required field at once before calling the
 * Parcelable subclass constructor. equals and hashCode treat a null optional field as its own
 * distinct value.
 */
package com.anchorfree.kraken.vpn;

import java.util.List;

abstract class $AutoValue_Status extends Status {

  private final VpnState state;

  private final Exception vpnException;

  private final ConnectionAttemptId connectionAttemptId;

  private final List<ConnectionData> successfulDomains;

  private final List<ConnectionData> failedDomains;

  private final String protocol;

  private final String sessionId;

  /**
   * Null checks run in parameter order, so the first null required argument decides which
   * NullPointerException message is thrown. The nullable lists and exception are stored by
   * reference exactly as passed.
   */
  $AutoValue_Status(
      VpnState state,
      Exception vpnException,
      ConnectionAttemptId connectionAttemptId,
      List<ConnectionData> successfulDomains,
      List<ConnectionData> failedDomains,
      String protocol,
      String sessionId) {
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.vpnException = vpnException;
    if (connectionAttemptId == null) {
      throw new NullPointerException("Null connectionAttemptId");
    }
    this.connectionAttemptId = connectionAttemptId;
    this.successfulDomains = successfulDomains;
    this.failedDomains = failedDomains;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    if (sessionId == null) {
      throw new NullPointerException("Null sessionId");
    }
    this.sessionId = sessionId;
  }

  @Override
  public VpnState state() {
    return state;
  }

  @Override
  public Exception vpnException() {
    return vpnException;
  }

  @Override
  public ConnectionAttemptId connectionAttemptId() {
    return connectionAttemptId;
  }

  /**
   * May return null, since neither the constructor nor the Builder requires this list; the same
   * holds for failedDomains.
   */
  @Deprecated
  @Override
  public List<ConnectionData> successfulDomains() {
    return successfulDomains;
  }

  @Deprecated
  @Override
  public List<ConnectionData> failedDomains() {
    return failedDomains;
  }

  @Override
  public String protocol() {
    return protocol;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "Status{"
        + "state=" + state
        + ", vpnException=" + vpnException
        + ", connectionAttemptId=" + connectionAttemptId
        + ", successfulDomains=" + successfulDomains
        + ", failedDomains=" + failedDomains
        + ", protocol=" + protocol
        + ", sessionId=" + sessionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Status) {
      Status that = (Status) o;
      // Nullable fields are compared null-safely: two nulls match, a null and a non-null do not,
      // and otherwise equals() decides. Required fields are compared directly because they cannot
      // be null. Exception does not override Object.equals, so unless a subclass does, two
      // statuses match on that field only when they hold the same exception object.
      return (this.state.equals(that.state()))
           && ((this.vpnException == null) ? (that.vpnException() == null) : this.vpnException.equals(that.vpnException()))
           && (this.connectionAttemptId.equals(that.connectionAttemptId()))
           && ((this.successfulDomains == null) ? (that.successfulDomains() == null) : this.successfulDomains.equals(that.successfulDomains()))
           && ((this.failedDomains == null) ? (that.failedDomains() == null) : this.failedDomains.equals(that.failedDomains()))
           && (this.protocol.equals(that.protocol()))
           && (this.sessionId.equals(that.sessionId()));
    }
    return false;
  }

  /**
   * A null optional field contributes 0 at its step. The seven multiply-and-XOR steps therefore
   * run in the same order every time, and statuses that are equal under equals() hash alike.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= state.hashCode();
    h$ *= 1000003;
    h$ ^= (vpnException == null) ? 0 : vpnException.hashCode();
    h$ *= 1000003;
    h$ ^= connectionAttemptId.hashCode();
    h$ *= 1000003;
    h$ ^= (successfulDomains == null) ? 0 : successfulDomains.hashCode();
    h$ *= 1000003;
    h$ ^= (failedDomains == null) ? 0 : failedDomains.hashCode();
    h$ *= 1000003;
    h$ ^= protocol.hashCode();
    h$ *= 1000003;
    h$ ^= sessionId.hashCode();
    return h$;
  }

  /**
   * Mutable accumulator for a Status. Required setters reject null at once, optional setters
   * accept it, and fields never set stay null until build() checks them. Fields are not cleared
   * after build(), so one builder can build again.
   */
  static final class Builder extends Status.Builder {
    private VpnState state;
    private Exception vpnException;
    private ConnectionAttemptId connectionAttemptId;
    private List<ConnectionData> successfulDomains;
    private List<ConnectionData> failedDomains;
    private String protocol;
    private String sessionId;
    Builder() {
    }
    @Override
    public Status.Builder state(VpnState state) {
      if (state == null) {
        throw new NullPointerException("Null state");
      }
      this.state = state;
      return this;
    }
    @Override
    public Status.Builder vpnException(Exception vpnException) {
      this.vpnException = vpnException;
      return this;
    }
    @Override
    public Status.Builder connectionAttemptId(ConnectionAttemptId connectionAttemptId) {
      if (connectionAttemptId == null) {
        throw new NullPointerException("Null connectionAttemptId");
      }
      this.connectionAttemptId = connectionAttemptId;
      return this;
    }
    @Override
    public Status.Builder successfulDomains(List<ConnectionData> successfulDomains) {
      this.successfulDomains = successfulDomains;
      return this;
    }
    @Override
    public Status.Builder failedDomains(List<ConnectionData> failedDomains) {
      this.failedDomains = failedDomains;
      return this;
    }
    @Override
    public Status.Builder protocol(String protocol) {
      if (protocol == null) {
        throw new NullPointerException("Null protocol");
      }
      this.protocol = protocol;
      return this;
    }
    @Override
    public Status.Builder sessionId(String sessionId) {
      if (sessionId == null) {
        throw new NullPointerException("Null sessionId");
      }
      this.sessionId = sessionId;
      return this;
    }
    /**
     * Collects every missing required name before failing, so one exception reports them all. With
     * only state and protocol set, missing becomes " connectionAttemptId sessionId" and the
     * message reads "Missing required properties: connectionAttemptId sessionId".
     */
    @Override
    public Status build() {
      String missing = "";
      if (this.state == null) {
        missing += " state";
      }
      if (this.connectionAttemptId == null) {
        missing += " connectionAttemptId";
      }
      if (this.protocol == null) {
        missing += " protocol";
      }
      if (this.sessionId == null) {
        missing += " sessionId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Always builds the Parcelable subclass, so every Status that comes from a builder can be
      // written to a Parcel.
      return new AutoValue_Status(
          this.state,
          this.vpnException,
          this.connectionAttemptId,
          this.successfulDomains,
          this.failedDomains,
          this.protocol,
          this.sessionId);
    }
  }

}
