/*
 * Couples a VpnState with its session details: the error, the connection attempt, the domains that
 * connected and those that failed with their addresses, the protocol and the session id. It is
 * Parcelable, so it can cross process boundaries, and it is made only through Builder.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcelable;

import java.util.List;

/**
 * The VPN state together with the session it belongs to.
 */
public abstract class Status implements Parcelable {

    public abstract VpnState state();

    public abstract Exception vpnException();

    /**
     * Ties the status to one connection attempt.
     */
    public abstract ConnectionAttemptId connectionAttemptId();

    /**
     * Each entry pairs a domain with the addresses it resolved to.
     */
    public abstract List<ConnectionData> successfulDomains();

    public abstract List<ConnectionData> failedDomains();

    public abstract String protocol();

    public abstract String sessionId();

    /**
     * Returns a fresh builder. Its setters chain, and build produces the Status.
     */
    public static Builder newBuilder() {
        return new $AutoValue_Status.Builder();
    }

    public abstract static class Builder {

        public abstract Builder state(VpnState state);

        public abstract Builder vpnException(Exception vpnException);

        public abstract Builder connectionAttemptId(ConnectionAttemptId connectionAttemptId);

        public abstract Builder successfulDomains(List<ConnectionData> successfulDomains);

        public abstract Builder failedDomains(List<ConnectionData> failedDomains);

        public abstract Builder protocol(String protocol);

        public abstract Builder sessionId(String sessionId);

        public abstract Status build();
    }
}
