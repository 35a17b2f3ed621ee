/*
 * Drives a VPN session through a VpnController. startVpn checks the ABI, saves the serialized
 * session config to the store, builds a service bundle with SessionBundles and connects only from
 * IDLE or ERROR state. When connect fails, handleError may re-authenticate with the stored login
 * and run startVpn again. restartVpn and updateRules rebuild a bundle for a running session, while
 * stopVpn sends its result through a single-thread executor and then the main handler.
 * updateConfig swaps the api, client info and config that later bundles and credential lookups
 * use.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.AbiNotSupportedException;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.RequestException;
import com.anchorfree.hydrasdk.sdk.HydraApi;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.control.VpnController;
import com.anchorfree.vpnsdk.exception.InternalException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.exception.WrongStateException;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.switcher.SessionBundles;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs sessions on top of a RemoteVpn. Results of connect, relogin, error handling and stopVpn
 * are posted to the main looper; restartVpn, updateRules and getState errors reach the
 * caller on whatever thread the service uses.
 */
class HydraSessionManager implements SessionApi {

    private static final SdkLogger LOG = HydraSdk.logger;
    /**
     * Posts callbacks to the main looper; connect, handleError, tryRelogin, postError and the
     * stopVpn forwarding runnables all share it.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread keeps stopVpn results in the order the service reported them before each
     * one hops to the main thread.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Package-visible and replaced by updateConfig; connect reads server credentials from
     * whichever api is current when the connection completes, not when it started.
     */
    HydraApi api;
    private PreferenceStore store;
    private VpnController service;
    private ClientInfo clientInfo;
    /**
     * Fixed for the manager's lifetime, unlike clientInfo, api and config, which updateConfig can
     * replace.
     */
    private final String appId;
    private HydraSDKConfig config;

    HydraSessionManager(VpnController service,
                        HydraApi api,
                        PreferenceStore store,
                        ClientInfo clientInfo,
                        String appId,
                        HydraSDKConfig config) {

        this.service = service;
        this.api = api;
        this.store = store;
        this.clientInfo = clientInfo;
        this.appId = appId;
        this.config = config;
    }

    /**
     * Clears SD history, then asks the service to start with the session's location, reason and
     * app policy. Success posts the api's server credentials to the main thread. Failures go to
     * handleError with the same inputs so that a relogin can retry the start.
     */
    private void connect(Bundle serviceBundle, VpnParams params, SessionConfig sessionConfig, ResultCallback<ServerCredentials> callback) {
        HydraSdk.removeSDHistory();
        service.startVpn(sessionConfig.getVirtualLocation(), sessionConfig.getReason(), sessionConfig.getAppPolicy(), serviceBundle, new CompletionCallback() {
            @Override
            public void onError(final VpnException e) {
                handleError(e, sessionConfig, params, serviceBundle, callback);
            }

            @Override
            public void onComplete() {
                // Only the posting runs under the HydraSdk.class lock; the credentials are read
                // later, on the main thread, inside the runnable.
                synchronized (HydraSdk.class) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(api.getServerCredentials());
                        }
                    });
                }
            }
        });
    }

    /**
     * An ApiHydraException may trigger a relogin, after which the whole start runs again through
     * startVpn, including its state check. If the relogin fails, the caller
     * gets the original exception, not the relogin error. All other exceptions are passed on
     * unchanged.
     */
    void handleError(final VpnException e, SessionConfig config, VpnParams params,
                     Bundle serviceBundle, final ResultCallback<ServerCredentials> callback) {
        // Example: a 401 ApiHydraException with a stored login type starts a relogin and returns
        // true, so nothing is posted here. A suspended user or any other code returns false, and
        // the original error is posted.
        if (e instanceof ApiHydraException) {
            ApiHydraException hydraException = (ApiHydraException) e;
            if (!tryRelogin(hydraException, new CompletionCallback() {
                @Override
                public void onComplete() {
                    // Re-enters startVpn rather than connect. The ABI check, preference save,
                    // bundle build and state check all run again, using the client info and config
                    // current at that moment.
                    startVpn(config, params, callback);
                }

                @Override
                public void onError(VpnException throwable) {
                    // Already on the main thread, because tryRelogin posts its outcomes there, so
                    // no extra post is needed.
                    callback.onError(e);
                }
            })) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(e);
                    }
                });
            }

        } else if (e instanceof InternalException) {
            Throwable cause = e.getCause();
            if (cause instanceof RequestException) {
                RequestException requestException = (RequestException) cause;
                if ("TRAFFIC_EXCEED".equals(requestException.getResult())) {
                    // exceeded traffic is not handled separately
                }
            }
            postError(e, callback, config.getReason(), config.getVirtualLocation());
        } else {
            postError(e, callback, config.getReason(), config.getVirtualLocation());
        }

    }

    /**
     * reason and vpnLocation are accepted but only the exception reaches the callback.
     */
    private void postError(final VpnException e,
                           final ResultCallback<ServerCredentials> callback,
                           final String reason, String vpnLocation) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);

            }
        });
    }

    /**
     * Returns true only when a relogin was actually started; completionCallback then fires later
     * on the main thread. False means the caller must report the error itself. Suspended users are
     * never relogged, and only HTTP 401 responses qualify.
     */
    private boolean tryRelogin(ApiHydraException exception, final CompletionCallback completionCallback) {
        if ("USER_SUSPENDED".equals(exception.getContent())) {
            return false;
        }

        if (exception.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            // Reuses the token and auth type saved under these keys. A missing type is read back
            // as the empty default, which skips the relogin and returns false.
            String token = store.getString("hydra_login_token", "");
            String method = store.getString("hydra_login_type", "");
            if (!TextUtils.isEmpty(method)) {
                api.authenticate(AuthMethod.create(token, method), new ResultCallback<User>() {
                    @Override
                    public void onError(final VpnException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completionCallback.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onResult(User user) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                completionCallback.onComplete();
                            }
                        });
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Only a CONNECTED session can be restarted. The bundle is built from default VpnParams and no
     * credentials. Success reports Bundle.EMPTY rather than any data from the service.
     */
    @Override
    public void restartVpn(final SessionConfig config, final ResultCallback<Bundle> callback) {

        service.getState(new ResultCallback<ConnectionState>() {
            @Override
            public void onError(VpnException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(ConnectionState connectionState) {
                if (connectionState == ConnectionState.CONNECTED) {
                    // Reads the manager's config through HydraSessionManager.this because the
                    // parameter named config shadows the field.
                    final Bundle bundle = SessionBundles.create(VpnParams.newBuilder().build(),
                            config,
                            null,
                            clientInfo,
                            appId,
                            HydraSessionManager.this.config.getPatcher(),
                            HydraSessionManager.this.config.getTransportFactories());

                    // Carries the reason inside the bundle, as startVpn does, as well as passing
                    // it as an argument.
                    bundle.putString("reason_info", config.getReason());
                    service.restartVpn(config.getVirtualLocation(), config.getReason(), config.getAppPolicy(), bundle, new CompletionCallback() {
                        @Override
                        public void onError(VpnException exception) {
                            callback.onError(exception);
                        }

                        @Override
                        public void onComplete() {
                            callback.onResult(Bundle.EMPTY);
                        }
                    });
                } else {
                    callback.onError(new WrongStateException("Wrong state to call restartVpn"));
                }
            }
        });
    }

    /**
     * No state check is done first, so any state error has to come from the service. The bundle
     * carries the api's current credentials and the update-rules flag. The callback is handed to
     * the service unwrapped, with no main-thread hop.
     */
    @Override
    public void updateRules(SessionConfig sessionConfig, CompletionCallback callback) {
        Credentials credentials = api.getCredentials();
        Bundle bundle = SessionBundles.create(VpnParams.newBuilder().build(),
                sessionConfig,
                credentials,
                clientInfo,
                appId,
                config.getPatcher(),
                config.getTransportFactories());
        bundle.putBoolean("extra:update_rules", true);

        service.updateRules(sessionConfig.getVirtualLocation(), sessionConfig.getReason(), bundle, callback);
    }

    @Override
    public void startVpn(final SessionConfig sessionConfig,
                                            final VpnParams params,
                                            final ResultCallback<ServerCredentials> callback) {
        LOG.debug("StartVPN: params: %s\n session: %s",
                params,
                sessionConfig.toString());

        // Fails synchronously on the caller's thread before anything is saved or sent to the
        // service.
        if (!HydraSdk.isABISupported()) {
            callback.onError(new AbiNotSupportedException());
            return;
        }

        // Saved before the state check, so the session config is stored even when the start is
        // then rejected for being in the wrong state.
        PreferenceStore.Editor e = store.edit();
        e.putString("pref:sdk:last-start-params", SessionBundles.serializer().serialize(sessionConfig));
        e.apply();


        final Bundle serviceBundle = SessionBundles.create(params,
                sessionConfig,
                null,
                clientInfo,
                appId,
                config.getPatcher(),
                config.getTransportFactories());
        // Transport mode is set on every start, while reason_info and transport_id are added only
        // after the state check passes.
        serviceBundle.putString("transport:extra:mode", sessionConfig.getTransport());

        service.getState(new ResultCallback<ConnectionState>() {
            @Override
            public void onError(VpnException exception) {
                callback.onError(exception);
            }

            @Override
            public void onResult(ConnectionState connectionState) {
                // Starts are allowed only from IDLE or ERROR. Any other state, such as CONNECTED,
                // fails with WrongStateException on the service's callback thread.
                if (connectionState == ConnectionState.IDLE || connectionState == ConnectionState.ERROR) {
                    serviceBundle.putString("reason_info", sessionConfig.getReason());
                    serviceBundle.putString("transport_id", sessionConfig.getTransport());
                    connect(serviceBundle, params, sessionConfig, callback);
                } else {
                    callback.onError(new WrongStateException("Wrong state to call start"));
                }
            }
        });
    }

    /**
     * Later bundle builds, credential lookups and the server-credentials read in connect use the
     * new values; store, service and appId stay fixed.
     */
    public void updateConfig(HydraApiDelegate api, ClientInfo clientInfo, HydraSDKConfig config) {
        this.clientInfo = clientInfo;
        this.api = api;
        this.config = config;
    }

    /**
     * Passes the callback straight through, so results arrive on the service's thread without the
     * main-thread hop that stopVpn adds.
     */
    @Override
    public void getTrafficStats(ResultCallback<TrafficStats> callback) {
        service.getTrafficStats(callback);
    }

    @Override
    public void stopVpn(String reason, CompletionCallback callback) {
        // Wraps the callback so the result goes first to the single-thread executor and only then
        // to the main thread.
        service.stopVpn(reason, new ExecutorCallback(this, callback));
    }

    @Override
    public void getSessionDuration(ResultCallback<Long> callback) {
        service.getSessionDuration(callback);
    }

    /**
     * Two-hop relay: each outcome is submitted to the manager's executor, whose task posts a
     * notify runnable to the main handler, which finally calls the wrapped callback. Each nested
     * runnable reaches its parent through an explicit field rather than the implicit outer
     * instance.
     */
    class ExecutorCallback implements CompletionCallback {
        final HydraSessionManager manager;
        final CompletionCallback callback;

        ExecutorCallback(HydraSessionManager manager, CompletionCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onError(VpnException exception) {
            manager.executor.submit(new ForwardErrorRunnable(this, exception));
        }

        @Override
        public void onComplete() {
            manager.executor.submit(new ForwardSuccessRunnable(this));
        }

        /**
         * First hop, run on the executor thread; it only posts the notify runnable to the main
         * handler.
         */
        class ForwardSuccessRunnable implements Runnable {
            final ExecutorCallback executorCallback;

            ForwardSuccessRunnable(ExecutorCallback executorCallback) {
                this.executorCallback = executorCallback;
            }

            @Override
            public void run() {
                executorCallback.manager.mainHandler.post(new NotifySuccessRunnable(this));
            }

            /**
             * Second hop, on the main thread, reaching the wrapped callback through the forwarding
             * runnable's ExecutorCallback.
             */
            class NotifySuccessRunnable implements Runnable {
                final ForwardSuccessRunnable forwardSuccess;

                NotifySuccessRunnable(ForwardSuccessRunnable forwardSuccess) {
                    this.forwardSuccess = forwardSuccess;
                }

                @Override
                public void run() {
                    forwardSuccess.executorCallback.callback.onComplete();
                }
            }
        }

        /**
         * Holds the exception across both hops, so the wrapped callback receives the same instance
         * the service reported.
         */
        class ForwardErrorRunnable implements Runnable {
            final ExecutorCallback executorCallback;
            final VpnException exception;

            ForwardErrorRunnable(ExecutorCallback executorCallback, VpnException exception) {
                this.executorCallback = executorCallback;
                this.exception = exception;
            }

            @Override
            public void run() {
                executorCallback.manager.mainHandler.post(new NotifyErrorRunnable(this));
            }

            /**
             * Runs on the main thread and hands the stored exception to the wrapped callback's
             * onError.
             */
            class NotifyErrorRunnable implements Runnable {
                final ForwardErrorRunnable forwardError;

                NotifyErrorRunnable(ForwardErrorRunnable forwardError) {
                    this.forwardError = forwardError;
                }

                @Override
                public void run() {
                    forwardError.executorCallback.callback.onError(forwardError.exception);
                }
            }
        }
    }
}
