package com.anchorfree.vpnsdk.vpnservice;

/**
 * State of the VPN service.
 */
public enum ConnectionState {
    UNKNOWN,
    IDLE,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED,
    DISCONNECTING,
    ERROR
}
