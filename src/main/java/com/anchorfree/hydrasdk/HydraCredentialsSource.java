/*
 * Supplies VPN credentials by asking the backend for a server at the session's virtual location
 * with request HYDRA_TCP and protocol "hydra". load goes through HydraSdk.credentials and get
 * blocks the calling thread on load; loadCreds calls a given ApiClient directly and, on error,
 * checks the user before another try. retryCount is shared across loads: a success or a final
 * failure sets it back to zero. The last ReconnectRequest is kept in memory only, through
 * storeStartParams and loadStartParams.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.vpnservice.SdkVpnService;

import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsProvider;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Credentials of the hydra transport: asks the carrier's backend for a server at the session's
 * virtual location.
 */
public class HydraCredentialsSource implements CredentialsProvider {

    /**
     * Volatile so a request stored on one thread is seen by loadStartParams on another.
     */
    private volatile ReconnectRequest startParams;
    /**
     * Compared against 3 in loadCreds; a success or handleFailure sets it back to 0.
     */
    int retryCount;
    final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    public void load(String carrierId, SessionConfig config, Bundle extras, ResultCallback<Credentials> callback) {
        // Only the virtual location is taken from config; the request type and protocol are fixed.
        HydraSdk.credentials(carrierId, CountriesRequest.HYDRA_TCP, config.getVirtualLocation(), "hydra", callback);
    }

    /**
     * Credentials for the session's location through the given API client. A failed request,
     * while fewer than three retries were made, asks for the user: one still signed in gets
     * another try after a delay (CredentialsRetryCallback); else the failure goes to handleFailure.
     */
    void loadCreds(final ClientInfo clientInfo, final RemoteConfigResponse remoteConfig, final SessionApi sessionApi,
                   final ApiClient apiService, final SessionConfig config, final Credentials credentials,
                   final SdkVpnService connectionService, final ResultCallback callback) {
        apiService.fetchCredentials(config.getVirtualLocation(), CountriesRequest.HYDRA_TCP, "hydra", new ApiCallback<Credentials>() {
            @Override
            public void onSuccess(ApiRequest request, Credentials data) {
                // A success resets the counter so a later failure starts again from zero retries.
                retryCount = 0;
                callback.onResult(data);
            }

            @Override
            public void onError(ApiException error) {
                // At 3 or more the load gives up; with retryCount 0, 1 or 2 the user check below
                // runs instead.
                if (retryCount >= 3) {
                    handleFailure(clientInfo, remoteConfig, sessionApi, apiService, ConfigReader.toVpnException(error),
                            credentials, connectionService, config, callback);
                    return;
                }
                final CredentialsRetryCallback retry = new CredentialsRetryCallback(HydraCredentialsSource.this, clientInfo,
                        remoteConfig, sessionApi, apiService, config, credentials, connectionService, callback);
                // Both outcomes of the user lookup go to the retry callback, the error turned into
                // a VpnException first.
                apiService.getUser(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(ApiRequest request, User user) {
                        retry.onResult(user);
                    }

                    @Override
                    public void onError(ApiException userError) {
                        retry.onError(ConfigReader.toVpnException(userError));
                    }
                });
            }
        });
    }

    /**
     * The load has failed for good: the caller hears of it and the next load starts its retries
     * afresh.
     */
    void handleFailure(ClientInfo clientInfo, RemoteConfigResponse remoteConfig, SessionApi sessionApi, ApiClient apiService,
                       VpnException exception, Credentials credentials, SdkVpnService connectionService,
                       SessionConfig config, ResultCallback callback) {
        // Reset before the caller is told, so a load started from within the callback begins at
        // zero.
        retryCount = 0;
        callback.onError(exception);
    }

    @Override
    public Credentials get(String carrierId, SessionConfig config, Bundle extras) throws IOException {
        // Turns the asynchronous load into a blocking call: whichever callback fires releases the
        // latch, and the slot then holds either the Credentials or the VpnException.
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>();
        load(carrierId, config, extras, new ResultCallback<Credentials>() {
            @Override
            public void onResult(Credentials credentials) {
                result.set(credentials);
                done.countDown();
            }

            @Override
            public void onError(VpnException e) {
                result.set(e);
                done.countDown();
            }
        });
        try {
            // Waits with no timeout; an interrupt is rethrown as IOException because get declares
            // only IOException.
            done.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        // A VpnException becomes the cause of an IOException; anything else is cast to
        // Credentials, so a null result returns null.
        if (result.get() instanceof VpnException) {
            throw new IOException((VpnException) result.get());
        }
        return (Credentials) result.get();
    }

    @Override
    public void preloadCredentials(String carrierId, Bundle extras) {
    }

    @Override
    public void storeStartParams(ReconnectRequest request) {
        startParams = request;
    }

    @Override
    public ReconnectRequest loadStartParams() {
        return startParams;
    }
}
