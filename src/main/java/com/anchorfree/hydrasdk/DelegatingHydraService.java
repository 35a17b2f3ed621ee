package com.anchorfree.hydrasdk;

import android.os.Bundle;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;

/**
 * Forwards every SessionApi call to a HydraSessionManager. setDelegate must be called before any
 * other method; until then delegate is null and every call throws NullPointerException.
 */
public class DelegatingHydraService implements SessionApi {

    private HydraSessionManager delegate;

    @Override
    public void startSession(SessionConfig initialSession, ResultCallback<Bundle> callback) {
        delegate.startSession(initialSession, callback);
    }

    @Override
    public void startSessionAsync(SessionConfig initialSession, CompletionCallback callback) {
        delegate.startSessionAsync(initialSession, callback);
    }

    @Override
    public void startSessionWithCredentials(SessionConfig initialSession, VpnParams params, ResultCallback<ServerCredentials> resultCallback) {
        delegate.startSessionWithCredentials(initialSession, params, resultCallback);
    }

    public void updateConfig(HydraApiDelegate api, ClientInfo clientInfo, HydraSDKConfig config) {
        delegate.updateConfig(api, clientInfo, config);
    }

    /**
     * Replacing the delegate affects every call made after this point. Calls already forwarded
     * stay with the old manager.
     */
    public void setDelegate(HydraSessionManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public void observeState(ResultCallback<TrafficStats> callback) {
        delegate.observeState(callback);
    }

    @Override
    public void sendCommand(String callback_type, CompletionCallback callback) {
        delegate.sendCommand(callback_type, callback);
    }

    @Override
    public void getSessionDuration(ResultCallback<Long> callback) {
        delegate.getSessionDuration(callback);
    }
}
