package com.anchorfree.hydrasdk.sdk;

import android.os.Bundle;

import com.anchorfree.hydrasdk.SessionConfig;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;

/**
 * Session control; every call reports back through its callback instead of returning a value.
 */
public interface SessionApi {
    void startSession(SessionConfig sessionConfig, ResultCallback<Bundle> callback);

    /**
     * Takes only a CompletionCallback, so unlike startSession no Bundle comes back.
     */
    void startSessionAsync(SessionConfig sessionConfig, CompletionCallback callback);

    /**
     * Credentials come from the caller here, and the result is the ServerCredentials.
     */
    void startSessionWithCredentials(SessionConfig sessionConfig, VpnParams credentials, ResultCallback<ServerCredentials> callback);

    void observeState(ResultCallback<TrafficStats> callback);

    void sendCommand(String command, CompletionCallback callback);

    void getSessionDuration(ResultCallback<Long> callback);
}
