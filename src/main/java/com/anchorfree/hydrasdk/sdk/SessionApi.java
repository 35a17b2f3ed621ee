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
    void restartVpn(SessionConfig sessionConfig, ResultCallback<Bundle> callback);

    /**
     * Takes only a CompletionCallback, so unlike restartVpn no Bundle comes back.
     */
    void updateRules(SessionConfig sessionConfig, CompletionCallback callback);

    /**
     * Start params come from the caller here, and the result is the ServerCredentials.
     */
    void startVpn(SessionConfig sessionConfig, VpnParams params, ResultCallback<ServerCredentials> callback);

    void getTrafficStats(ResultCallback<TrafficStats> callback);

    void stopVpn(String reason, CompletionCallback callback);

    void getSessionDuration(ResultCallback<Long> callback);
}
