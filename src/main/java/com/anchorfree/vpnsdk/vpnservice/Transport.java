/*
 * Base of the tunnels. Subclasses implement the connection, and the base keeps a listener list
 * that reportError and reportTraffic fan out to, so the VPN service hears errors and byte counts
 * by registering itself.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Bundle;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A tunnel the VPN service runs. It reports traffic and errors to its listeners.
 */
public abstract class Transport {

    /**
     * Copy-on-write, so reports from a transport thread can iterate while listeners are added or
     * removed from another thread.
     */
    private final List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract int getStatus(String host);

    public abstract void handleCommand(int what, Bundle bundle);

    public abstract void configure(Bundle bundle);

    public abstract void updateCredentials(VpnCredentials credentials);

    /**
     * Calls back onConnected once the tunnel is up; a failure is thrown or reported.
     */
    protected abstract void startConnection(VpnCredentials credentials, ConnectCallback callback) throws VpnException;

    public void registerListener(TransportListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(TransportListener listener) {
        listeners.remove(listener);
    }

    public abstract VpnSession getSessionInfo();

    public abstract int getState();

    protected abstract String getTransportId();

    public abstract List<NetworkProbe> getNetworkProbes();

    public abstract void stop();

    protected abstract void retry();

    protected void reportError(VpnException e) {
        for (TransportListener listener : listeners) {
            listener.onError(e);
        }
    }

    /**
     * Forwards tx before rx, the order that TransportListener uses.
     */
    protected void reportTraffic(long bytesTx, long bytesRx) {
        for (TransportListener listener : listeners) {
            listener.onTrafficUpdate(bytesTx, bytesRx);
        }
    }

    public interface ConnectCallback {
        void onConnected();
    }
}
