/*
 * Immutable snapshot of a session, built by a transport. The VPN service hands out empty()
 * whenever it is not connected.
 */
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.control.ConnectionAttemptId;

import java.util.Collections;
import java.util.List;

/**
 * The running session as the transport sees it: attempt, protocol and the servers tried.
 */
public class VpnSession {

    private final ConnectionAttemptId attempt;
    private final String sessionId;
    private final String protocol;
    /**
     * The lists are stored as given, not copied, so the code that builds the session must not
     * change them afterwards.
     */
    private final List<VpnServer> successfulServers;
    private final List<VpnServer> failedServers;

    public VpnSession(ConnectionAttemptId attempt, String sessionId, String protocol,
                      List<VpnServer> successfulServers, List<VpnServer> failedServers) {
        this.attempt = attempt;
        this.sessionId = sessionId;
        this.protocol = protocol;
        this.successfulServers = successfulServers;
        this.failedServers = failedServers;
    }

    /**
     * Blank strings, a NULL attempt id and immutable empty lists, so callers need no null checks.
     */
    public static VpnSession empty() {
        return new VpnSession(ConnectionAttemptId.NULL, "", "",
                Collections.<VpnServer>emptyList(), Collections.<VpnServer>emptyList());
    }

    public ConnectionAttemptId getAttempt() {
        return attempt;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getProtocol() {
        return protocol;
    }

    public List<VpnServer> getSuccessfulServers() {
        return successfulServers;
    }

    public List<VpnServer> getFailedServers() {
        return failedServers;
    }
}
