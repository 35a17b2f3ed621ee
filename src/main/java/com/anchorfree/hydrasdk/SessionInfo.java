/*
 * Immutable snapshot of a VPN session, assembled through the nested Builder. Callers set whichever
 * of config, connection id, state, session id, transport, credentials and transport session they
 * have, then call build, which copies each builder field once into a final field. A field never
 * set on the builder stays null in the snapshot. Only the transport session has a public getter;
 * config and connectionId are package-visible and read directly.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;

/**
 * A snapshot of the VPN: state, session config, credentials and the transport's session.
 */
public class SessionInfo {

    final SessionConfig config;
    final String connectionId;
    private final ConnectionState state;
    private final String sessionId;
    private final String transport;
    private final Credentials credentials;
    private final VpnSession vpnSession;

    /**
     * Private, so snapshots come only from Builder.build. Fields are copied at build time, so
     * setter calls made on the same builder afterwards do not change this snapshot.
     */
    private SessionInfo(Builder builder) {
        config = builder.sessionConfig;
        connectionId = builder.connectionId;
        state = builder.state;
        sessionId = builder.sessionId;
        transport = builder.transport;
        credentials = builder.credentials;
        vpnSession = builder.vpnSession;
    }

    /**
     * Returns the VpnSession given through setVpnSession, or null if the builder never received
     * one.
     */
    public VpnSession getConnectionStatus() {
        return vpnSession;
    }

    /**
     * Each setter returns the builder so calls chain. One builder can be built several times, and
     * each build yields a separate snapshot of the values held at that moment.
     */
    static class Builder {
        private SessionConfig sessionConfig;
        private String connectionId;
        private ConnectionState state;
        private String sessionId;
        private String transport;
        private Credentials credentials;
        private VpnSession vpnSession;

        Builder setSessionConfig(SessionConfig sessionConfig) {
            this.sessionConfig = sessionConfig;
            return this;
        }

        Builder setConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        Builder setTransport(String transport) {
            this.transport = transport;
            return this;
        }

        Builder setCredentials(Credentials credentials) {
            this.credentials = credentials;
            return this;
        }

        Builder setVpnSession(VpnSession vpnSession) {
            this.vpnSession = vpnSession;
            return this;
        }

        Builder setState(ConnectionState state) {
            this.state = state;
            return this;
        }

        Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        SessionInfo build() {
            return new SessionInfo(this);
        }
    }
}
