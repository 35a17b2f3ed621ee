/*
 * Immutable pair of a server's address and domain, as listed among a VpnSession's successful or
 * failed servers.
 */
package com.anchorfree.vpnsdk.vpnservice;

/**
 * A VPN server that a session tried.
 */
public class VpnServer {

    private final String address;
    private final String domain;

    public VpnServer(String address, String domain) {
        this.address = address;
        this.domain = domain;
    }

    public String getAddress() {
        return address;
    }

    public String getDomain() {
        return domain;
    }
}
