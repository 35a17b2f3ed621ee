/*
 * Forwards every SessionApi call, plus configuration updates, unchanged to a swappable
 * HydraSessionManager. Callers can keep one object while the manager behind it is replaced through
 * setDelegate, and no method adds behaviour of its own.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;

public class DelegatingHydraService implements SessionApi {

    /**
     * Starts null, so setDelegate must run before any other method or the forwarded call throws a
     * NullPointerException.
     */
    private HydraSessionManager delegate;

    @Override
    public void restartVpn(SessionConfig sessionConfig, ResultCallback<Bundle> callback) {
        delegate.restartVpn(sessionConfig, callback);
    }

    @Override
    public void updateRules(SessionConfig sessionConfig, CompletionCallback callback) {
        delegate.updateRules(sessionConfig, callback);
    }

    @Override
    public void startVpn(SessionConfig sessionConfig, VpnParams params, ResultCallback<ServerCredentials> resultCallback) {
        delegate.startVpn(sessionConfig, params, resultCallback);
    }

    /**
     * Changes the current manager's api, client info and config; the delegate reference itself
     * stays the same.
     */
    public void updateConfig(HydraApiDelegate api, ClientInfo clientInfo, HydraSDKConfig config) {
        delegate.updateConfig(api, clientInfo, config);
    }

    /**
     * Replaces the target for all later calls; callbacks already handed to the previous manager
     * still report through it.
     */
    public void setDelegate(HydraSessionManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void getTrafficStats(ResultCallback<TrafficStats> callback) {
        delegate.getTrafficStats(callback);
    }

    @Override
    public void stopVpn(String reason, CompletionCallback callback) {
        delegate.stopVpn(reason, callback);
    }

    @Override
    public void getSessionDuration(ResultCallback<Long> callback) {
        delegate.getSessionDuration(callback);
    }
}
