package com.anchorfree.vpnsdk.network.probe;

import java.net.UnknownHostException;

/**
 * A probe that counts the network as working when the protected DNS resolver resolves the host.
 */
public class DefaultNetworkProbeFactory implements NetworkProbeFactory {

    @Override
    public NetworkProbe create(SocketProtector protector) {
        final ProtectedDnsResolver resolver = new ProtectedDnsResolver(protector);
        return host -> {
            try {
                return !resolver.lookup(host).isEmpty();
            } catch (UnknownHostException e) {
                return false;
            }
        };
    }
}
