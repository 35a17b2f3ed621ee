package com.anchorfree.vpnsdk.network.probe;

/**
 * Makes the network probes of the VPN service, whose sockets go past the tunnel.
 */
public interface NetworkProbeFactory {

    NetworkProbe create(SocketProtector protector);
}
