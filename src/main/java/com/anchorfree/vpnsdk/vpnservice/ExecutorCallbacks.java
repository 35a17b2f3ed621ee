/*
 * Wraps a VpnConfigListener so that each network-config, reconnect-settings or credentials change
 * reaches the delegate on the given Executor instead of on the caller's thread. Each method
 * returns as soon as the task is submitted. The thread and ordering of the delegate's calls follow
 * whatever the Executor does.
 */
package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigListener;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

import java.util.concurrent.Executor;

public class ExecutorCallbacks implements VpnConfigListener {

    private final Executor executor;
    private final VpnConfigListener delegate;

    ExecutorCallbacks(Executor executor, VpnConfigListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onNetworkConfigChanged(VpnServiceFactory factory, NetworkProbeFactory networkProbeFactory) {
        // The lambda captures the same objects passed here, so the delegate receives them even
        // when it runs later.
        executor.execute(() -> delegate.onNetworkConfigChanged(factory, networkProbeFactory));
    }

    @Override
    public void onReconnectConfigChanged(ReconnectSettings reconnectSettings) {
        executor.execute(() -> delegate.onReconnectConfigChanged(reconnectSettings));
    }

    @Override
    public void onCredentialsChanged(CaptivePortalChecker credentialsProvider) {
        executor.execute(() -> delegate.onCredentialsChanged(credentialsProvider));
    }
}
