/*
 * Composite transport over a list. Every mutating call loops over the members in list order, reads
 * go to index 0, and startConnection counts the members' connected callbacks down to a single one.
 * Listeners are registered on each member instead of in the base list, so each member's errors and
 * traffic reach a listener directly, once per member.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs several transports as one: each command goes to all of them in order, the set is connected
 * once all are, and the session, state and status are the first transport's.
 */
public class TransportSet extends Transport {

    /**
     * Stored as given, not copied. The accessors that read index 0 need at least one entry.
     */
    private final List<Transport> transports;

    public TransportSet(List<Transport> transports) {
        this.transports = transports;
    }

    @Override
    public int getStatus(String host) {
        return transports.get(0).getStatus(host);
    }

    @Override
    public void handleCommand(int what, Bundle bundle) {
        for (Transport transport : transports) {
            transport.handleCommand(what, bundle);
        }
    }

    @Override
    public void configure(Bundle bundle) {
        for (Transport transport : transports) {
            transport.configure(bundle);
        }
    }

    @Override
    public void updateCredentials(VpnCredentials credentials) {
        for (Transport transport : transports) {
            transport.updateCredentials(credentials);
        }
    }

    @Override
    protected void startConnection(VpnCredentials credentials, ConnectCallback callback) throws VpnException {
        // Example: with three members the counter goes 3, 2, 1, 0, and only the callback that
        // reaches 0 reports the set as connected. An empty list starts at 0 and never calls back.
        final AtomicInteger waiting = new AtomicInteger(transports.size());
        // A member that throws stops the loop, so the members after it are not started.
        for (Transport transport : transports) {
            transport.startConnection(credentials, () -> {
                if (waiting.decrementAndGet() == 0) {
                    callback.onConnected();
                }
            });
        }
    }

    @Override
    public void registerListener(TransportListener listener) {
        for (Transport transport : transports) {
            transport.registerListener(listener);
        }
    }

    @Override
    public void unregisterListener(TransportListener listener) {
        for (Transport transport : transports) {
            transport.unregisterListener(listener);
        }
    }

    @Override
    public VpnSession getSessionInfo() {
        return transports.get(0).getSessionInfo();
    }

    @Override
    public int getState() {
        return transports.get(0).getState();
    }

    @Override
    protected String getTransportId() {
        return transports.get(0).getTransportId();
    }

    @Override
    public List<NetworkProbe> getNetworkProbes() {
        // Collects the probes of all members, in list order.
        List<NetworkProbe> probes = new ArrayList<>();
        for (Transport transport : transports) {
            probes.addAll(transport.getNetworkProbes());
        }
        return probes;
    }

    @Override
    public void stop() {
        for (Transport transport : transports) {
            transport.stop();
        }
    }

    @Override
    protected void retry() {
        for (Transport transport : transports) {
            transport.retry();
        }
    }
}
