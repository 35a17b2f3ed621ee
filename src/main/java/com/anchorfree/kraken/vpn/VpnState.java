package com.anchorfree.kraken.vpn;

/**
 * State of the VPN connection as the facade reports it.
 */
public enum VpnState {
    IDLE,
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    PAUSED,
    ERROR,
    RECONNECTING
}
