/*
 * Schedules another credentials load after a successful User result and hands failures to the
 * source's failure handler. All nine constructor arguments are kept so that both paths can pass
 * the same values back into HydraCredentialsSource. The retry counter lives on the shared source,
 * so each retry lengthens the delay of the next one.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.SdkVpnService;

import java.util.concurrent.TimeUnit;

class CredentialsRetryCallback implements ResultCallback<User> {

    final HydraCredentialsSource source;
    final ClientInfo clientInfo;
    final RemoteConfigResponse remoteConfig;
    final SessionApi sessionApi;
    final ApiClient apiService;
    final SessionConfig config;
    final Credentials credentials;
    final SdkVpnService connectionService;
    final ResultCallback callback;

    CredentialsRetryCallback(HydraCredentialsSource source, ClientInfo clientInfo, RemoteConfigResponse remoteConfig, SessionApi sessionApi, ApiClient apiService, SessionConfig config, Credentials credentials, SdkVpnService connectionService, ResultCallback callback) {
        this.source = source;
        this.clientInfo = clientInfo;
        this.remoteConfig = remoteConfig;
        this.sessionApi = sessionApi;
        this.apiService = apiService;
        this.config = config;
        this.credentials = credentials;
        this.connectionService = connectionService;
        this.callback = callback;
    }

    /**
     * The User value itself is not used; a result only triggers a delayed reload posted on the
     * source's UI handler.
     */
    @Override
    public void onResult(User user) {
        // The counter is raised before the delay is computed, so the first retry waits (1 + 1) * 4
        // = 8 seconds and the second waits (2 + 1) * 4 = 12 seconds.
        source.retryCount++;
        source.uiHandler.postDelayed(() -> source.loadCreds(clientInfo, remoteConfig, sessionApi, apiService, config, credentials, connectionService, callback), TimeUnit.SECONDS.toMillis((source.retryCount + 1) * 4));
    }

    @Override
    public void onError(VpnException exception) {
        source.handleFailure(clientInfo, remoteConfig, sessionApi, apiService, exception, credentials, connectionService, config, callback);
    }
}
