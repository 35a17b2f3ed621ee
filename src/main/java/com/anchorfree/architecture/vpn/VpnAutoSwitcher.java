package com.anchorfree.architecture.vpn;

import app.vpn.metrics.ConnectionManager;

/**
 * Turns the VPN on by itself: on networks of the types switched on here, and after boot.
 */
public interface VpnAutoSwitcher extends ConnectionManager {

    /**
     * Turns the VPN on when the start-on-boot setting is on.
     */
    void startVpnOnBoot();
}
