package com.anchorfree.vpnsdk.reconnect;

/**
 * What an exception handler may ask of the VPN service.
 */
public interface ReconnectManager {

    void reconnect(ReconnectRequest request);

    void scheduleReconnect(ReconnectRequest request, long delayMs);

    boolean shouldDelayReconnect();

    boolean canReconnect();
}
