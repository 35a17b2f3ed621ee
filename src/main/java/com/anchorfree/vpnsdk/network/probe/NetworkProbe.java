package com.anchorfree.vpnsdk.network.probe;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Tells whether the network outside the tunnel works.
 */
public interface NetworkProbe {

    boolean isReachable(String host);

    interface HostResolver {
        List<InetAddress> lookup(String host) throws UnknownHostException;
    }
}
