/*
 * Static entry point of a VPN client library that wires a VPN controller, per-carrier API
 * components, telemetry and listener fan-out behind one set of static methods. init writes the
 * given config through a remote config provider and then runs internalInit, which builds logging,
 * preferences, the device id, the HTTP layer, telemetry and the credentials source, creates the
 * controller, and picks the default carrier component. Most public methods call
 * checkInitialization and then hand off to defaultSDK's API or session API, or to the controller.
 * Controller events come back through three dispatcher classes, which repost them on the
 * main-thread handler to the listener lists kept by the add and remove methods. A ContentObserver
 * runs internalInit again whenever the stored config changes, so internalInit must be safe to
 * repeat; objects and listeners from the first run are kept and updated rather than rebuilt.
 */
package com.anchorfree.hydrasdk;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.ConnectionController;
import com.anchorfree.hydrasdk.api.IdStorage;
import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.device.DeviceIdBuilder;
import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.cnl.CnlSwitchHandler;
import com.anchorfree.hydrasdk.cnl.RemoteFileListener;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.CaptivePortalErrorException;
import com.anchorfree.hydrasdk.exceptions.NotInitializedException;
import com.anchorfree.hydrasdk.network.SslConfigurator;
import com.anchorfree.hydrasdk.sdk.HydraComponent;
import com.anchorfree.hydrasdk.store.DBProvider;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.hydrasdk.vpnservice.connectivity.VpnNotificationManager;
import com.anchorfree.vpnsdk.callback.AbstractParcelableConsumer;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ParcelableConsumer;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.callback.TrafficListener;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.control.ConnectionAttemptId;
import com.anchorfree.vpnsdk.control.VpnController;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.network.probe.SocketProtector;
import com.anchorfree.vpnsdk.reconnect.KeepAliveNotification;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.switcher.CredentialsSource;
import com.anchorfree.vpnsdk.tracking.AnalyticsEvent;
import com.anchorfree.vpnsdk.tracking.EventTracker;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VpnPermissionChecker;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;
import com.anchorfree.vpnsdk.vpnservice.VpnParams;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsEntry;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;
import com.anchorfree.vpnsdk.switcher.SessionBundles;
import com.northghost.ucr.network.ClientConfigurator;

import okhttp3.OkHttpClient;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@SuppressLint("LogNotTimber")
public class HydraSdk {

    public static final String COUNTRY_OPTIMAL = "";

    public static final int CODE_NOT_AUTHORIZED = 401;

    public static final String PREF_SDK_LAST_START_PARAMS = "pref:sdk:last-start-params";
    public static final String EXTRA_FROM_NOTIFICATION = "sdk:extra_from_notification";
    public static final String EXTRA_TRANSPORT_ID = "transport_id";

    private HydraSdk() {
    }

    /**
     * Connect timeout in seconds. Both the shared network layer and the one-off captive portal
     * client pass it to OkHttp's connectTimeout.
     */
    public static final int CONNECT_TIMEOUT = 10;
    static final SdkLogger logger = SdkLogger.forClass(HydraSdk.class);

    /**
     * Set in internalInit from context.getApplicationContext(). Process inspection, debug info and
     * carrier components all read it, so it is null until the first init.
     */
    private static Context sApplicationContext;
    /**
     * The listener lists use CopyOnWriteArrayList because the dispatchers iterate them on the main
     * thread while add and remove can be called from any thread. Iteration works on a snapshot and
     * cannot throw ConcurrentModificationException.
     */
    private static final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    private static final List<VpnEventListener> vpnListeners = new CopyOnWriteArrayList<>();
    private static final List<ParcelableConsumer> vpnCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Retry counters keyed by operation name. The only key used here is "checkCaptivePortal", so
     * every captive portal check in flight shares one count.
     */
    private static final HashMap<String, Integer> retryIdCache = new HashMap<>();
    /**
     * One CarrierSDK per carrier id. forCarrier creates entries lazily, and every internalInit
     * pushes the current config into each of them.
     */
    private static final Map<String, CarrierSDK> carrierSDKs = new HashMap<>();
    private static HydraSDKConfig hydraSDKConfig;
    private static ClientInfo clientInfo;
    private static LogDelegate logDelegate;
    /**
     * Defaults to Log.ASSERT, so almost nothing is logged unless setLoggingLevel is called.
     * internalInit reads it when it builds LogDelegate, the network layer and the credentials
     * source, where VERBOSE switches on that component's verbose flag.
     */
    static int sLogLevel = Log.ASSERT;
    static int MAX_RETRY_REQUEST = 3;
    /**
     * Volatile so a check on any thread sees the flag that internalInit sets near its end.
     */
    private static volatile boolean initialized = false;
    private static Handler uiHandler;
    private static PreferenceStore prefs;
    private static ConnectionController networkLayer;
    private static VpnController sHydraVPN;
    private static File sCachePath;
    /**
     * Last Bundle given to configure. internalInit replays it at its end so a rebuilt or switched
     * defaultSDK gets the same options.
     */
    private static Bundle lastConfigureOpts;
    /**
     * Component for the carrier id in the current ClientInfo. It is replaced only when that
     * carrier id changes, and most public calls go through it.
     */
    static HydraComponent defaultSDK;
    static ServerRegistry telemetry;
    /**
     * Last state that VpnListenerDispatcher forwarded. It starts as UNKNOWN and lets the
     * dispatcher drop a repeat of the same state.
     */
    private static AtomicReference<ConnectionState> currentVpnState =
            new AtomicReference<>(ConnectionState.UNKNOWN);
    /**
     * Set to true on PAUSED and to false on CONNECTED by VpnListenerDispatcher. Any other state
     * leaves it unchanged.
     */
    private static AtomicReference<Boolean> isInPause = new AtomicReference<>(false);

    /**
     * Built once on the first init and registered as a VPN listener. Later inits give it the new
     * ConnectListener and network layer through setListeners.
     */
    private static VpnStateHandler torraRio;

    /**
     * Filled in asynchronously when the controller delivers its socket protector, which happens
     * just before the network layer is started.
     */
    private static SocketProtector vpnRouter;

    private static VpnNotificationManager vpnNotificationManager;

    private static CnlSwitchHandler cnlSwitchHandler;

    private static ConnectListener internalReporting;
    private static RemoteFileListener remoteFileListener;

    static SdkConfigObserver sdkConfigObserver;

    private static CredentialsSource credentialsSource;

    private static IdStorage deviceIdStorage;

    /**
     * Taken from the "device_id" entry that DeviceIdBuilder produces during internalInit and
     * passed on to ServerRegistry.
     */
    private static String deviceId;

    /**
     * Registers the listener and then asks the controller for current totals so the new listener
     * starts with a value. If the stats call fails, the listener gets 0 and 0. That first call
     * comes from the controller's callback, not through uiHandler like later updates.
     */
    public static void addTrafficListener(TrafficListener listener) {
        checkInitialization();
        trafficListeners.add(listener);
        sHydraVPN.getTrafficStats(new ResultCallback<TrafficStats>() {
            @Override public void onResult(TrafficStats value) {
                listener.onBytesTransferred(value.getBytesTx(), value.getBytesRx());
            }

            @Override public void onError(VpnException e) {
                listener.onBytesTransferred(0, 0);
            }
        });
    }

    public static void addVpnCallListener(ParcelableConsumer vpnCall) {
        checkInitialization();

        vpnCallbacks.add(vpnCall);
    }

    /**
     * Registers the listener and pushes the current state to it once, passed through
     * mapStatePaused. If the state query fails, the listener gets nothing until the next real
     * change. internalInit calls this method after setting initialized, because the check here
     * would otherwise throw.
     */
    public static void addVpnListener(VpnEventListener listener) {
        checkInitialization();
        vpnListeners.add(listener);
        getVpnState(new ResultCallback<ConnectionState>() {
            @Override public void onResult(ConnectionState state) {
                listener.vpnStateChanged(mapStatePaused(state));
            }

            @Override public void onError(VpnException e) {
            }
        });
    }

    /**
     * Probes for a captive portal with a new client built on each call. The URL comes from the
     * "vpnsdk.captive_portal_url" system property, with a built-in default. No initialization
     * check is made, but the retry path posts to uiHandler, so internalInit must have run before a
     * request fails. Any answer other than an empty body with code 200, such as a login page
     * served with 200, goes to onError as a CaptivePortalErrorException.
     */
    static void checkCaptivePortal(final CompletionCallback callback) {
        Map<String, String> headers = new HashMap<>();
        // Configured like networkLayer, with the same timeout and the same client and SSL
        // configurators, but with an empty base URL and an empty certificate map.
        new ConnectionController("", sLogLevel, true, new HashMap<String, String>(), false, true) {
            @Override
            protected void configureBuilder(OkHttpClient.Builder builder) {
                super.configureBuilder(builder);
                ClientConfigurator.configure(builder);
                builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
                SslConfigurator.configure(builder);
            }
        }
                .fetch(System.getProperty("vpnsdk.captive_portal_url", "https://www.google.com/blank.html"), headers,
                        new ApiCallback<RemoteConfigResponse>() {
                            @Override
                            public void onSuccess(ApiRequest request, RemoteConfigResponse data) {
                                // Any HTTP answer ends the retry sequence, so the next check
                                // starts counting from zero.
                                retryIdCache.remove("checkCaptivePortal");
                                // An empty body with status 200 is the only result that counts as
                                // no interception. The same page returned with content, or a
                                // redirect status, is reported as a portal.
                                if (TextUtils.isEmpty(data.getBody()) && data.getCode() == 200) {
                                    callback.onComplete();
                                } else {
                                    CaptivePortalErrorException exception = new CaptivePortalErrorException(
                                            data.getBody());
                                    callback.onError(ConfigReader.toVpnException(exception));
                                }
                            }

                            @Override public void onError(ApiException error) {
                                Integer tries = retryIdCache.get("checkCaptivePortal");
                                if (tries == null) {
                                    tries = 0;
                                }

                                // With MAX_RETRY_REQUEST at 3, tries 0 to 3 retry after 2, 4, 6
                                // and 8 seconds ((tries + 1) * 2). The fifth failure goes to
                                // callback.onError. The count is kept in retryIdCache under a
                                // fixed key until an answer or that last failure clears it.
                                if (tries <= MAX_RETRY_REQUEST) {
                                    retryIdCache.put("checkCaptivePortal", tries + 1);

                                    uiHandler.postDelayed(new Runnable() {
                                        @Override public void run() {
                                            checkCaptivePortal(callback);
                                        }
                                    }, TimeUnit.SECONDS.toMillis((tries + 1) * 2));
                                } else {
                                    retryIdCache.remove("checkCaptivePortal");
                                    callback.onError(ConfigReader.toVpnException(error));
                                }
                            }
                        });
    }

    /**
     * Shared guard for the public API. It throws an unchecked NotInitializedException instead of
     * letting a null field fail later.
     */
    private static void checkInitialization() {
        if (!initialized) {
            throw new NotInitializedException(
                    "HydraSDK is not initialized. Make sure you call " + "HydraSdk.init");
        }
    }

    /**
     * Chains currentUser, then remainingTraffic, then the report builder. A failed step turns into
     * a null user or null traffic rather than an error, so the callback still receives a report.
     * currentUser's initialization check throws synchronously before anything is queued.
     */
    public static void collectDebugInfo(final ResultCallback<DebugInfo> callback) {
        currentUser(new ResultCallback<User>() {
            @Override public void onResult(final User user) {
                remainingTraffic(new ResultCallback<RemainingTraffic>() {
                    @Override public void onResult(RemainingTraffic traffic) {
                        internalCollectDebugInfo(callback, user, traffic);
                    }

                    @Override public void onError(VpnException e) {
                        internalCollectDebugInfo(callback, user, null);
                    }
                });
            }

            @Override public void onError(VpnException e) {
                internalCollectDebugInfo(callback, null, null);
            }
        });
    }

    /**
     * Only when the config lists no transport factories, it probes for the hydra transport class
     * by name. If the class loads, it puts a "hydra" factory and a "hydra" credentials source into
     * the config's maps. If the class is missing, the lookup error is logged and both maps stay as
     * they were. This runs first in internalInit so later steps see the added entries.
     */
    private static void compatTransportConfig(HydraSDKConfig hydraSDKConfig) {
        if (hydraSDKConfig.getTransportFactories().size() == 0) {
            try {
                Class.forName("com.anchorfree.vpnsdk.transporthydra.HydraTransport");
                hydraSDKConfig.getTransportFactories()
                        .put("hydra", "com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory");
                hydraSDKConfig.getCredentialSources()
                        .put("hydra", "com.anchorfree.hydrasdk.HydraCredentialsSource");
            } catch (Throwable t) {
                HydraSdk.logger.error(t);
            }
        }
    }

    @Keep public static void configure(Bundle opts) {
        // Opts are saved before use so every later internalInit replays the latest set. There is
        // no initialization check here; before internalInit has run, defaultSDK is null and the
        // opts wait for it.
        lastConfigureOpts = opts;
        if (defaultSDK != null) {
            defaultSDK.restoreState(opts);
        }
    }

    /**
     * Returns a keep-alive notification for the connecting state only when the config, its
     * connecting part, a title and a message are all present and non-empty. In every other case it
     * returns null, which is then passed to ReconnectSettings.
     */
    private static KeepAliveNotification connectingNotification(NotificationConfig notificationConfig) {
        KeepAliveNotification notification = null;
        if (notificationConfig != null && notificationConfig.getConnectingConfig() != null) {
            NotificationConfig.StateNotification connectingConfig = notificationConfig.getConnectingConfig();
            if (!TextUtils.isEmpty(connectingConfig.getTitle())
                    && !TextUtils.isEmpty(connectingConfig.getMessage())) {
                notification = new KeepAliveNotification(notificationConfig.getChannelID(),
                        connectingConfig.getTitle(), connectingConfig.getMessage(),
                        notificationConfig.smallIconId());
            }
        }
        return notification;
    }

    /**
     * A null or empty country list is turned into ApiHydraException(400, "SERVER_UNAVAILABLE"), so
     * the callback never receives an empty list. API errors are passed through unchanged.
     */
    @Deprecated
    public static void countries(final CountriesRequest request,
            final ResultCallback<List<Country>> callback) {
        checkInitialization();
        defaultSDK.getHydraApi().fetchCountries(request, new ResultCallback<AvailableCountries>() {
            @Override public void onResult(AvailableCountries data) {
                List<Country> countries = data.getCountries();
                if (countries == null || countries.size() <= 0) {
                    callback.onError(new ApiHydraException(400, "SERVER_UNAVAILABLE"));
                } else {
                    callback.onResult(countries);
                }
            }

            @Override public void onError(VpnException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * Uses the HYDRA_TCP request.
     */
    @Deprecated
    public static void countries(final ResultCallback<List<Country>> callback) {
        countries(CountriesRequest.HYDRA_TCP, callback);
    }

    /**
     * Builds the tracking delegate by reflection. A constructor taking Context is preferred and
     * gets the application context. Without one, the no-argument constructor is used. Any failure,
     * including a class with neither constructor or a constructor that throws, is logged and
     * yields null, as does a null class. It relies on sApplicationContext, which internalInit sets
     * before it calls this.
     */
    private static EventTracker.TrackingDelegate createTrackingDelegate(
            Class<? extends EventTracker.TrackingDelegate> delegateClass) {
        if (delegateClass == null) {
            return null;
        }
        try {
            Constructor<? extends EventTracker.TrackingDelegate> constructor = null;
            try {
                constructor = delegateClass.getConstructor(Context.class);
            } catch (NoSuchMethodException e) {
                // no Context constructor, fall back to the default one
            }
            if (constructor != null) {
                return constructor.newInstance(sApplicationContext);
            }
            return delegateClass.newInstance();
        } catch (Throwable t) {
            logger.error(t);
            return null;
        }
    }

    @Deprecated
    public static void getScannedConnectionsCount(ResultCallback<Integer> callback) {

    }

    @Deprecated
    public static int getSessionScannedConnectionsCount() {
        checkInitialization();
        return 0;
    }

    @Deprecated
    public static void resetScannedConnectionsCount() {
        checkInitialization();
    }

    /**
     * Goes through forCarrier, so an unknown carrier id creates and stores a new component first.
     * The API is cast to HydraApiDelegate, and the cast throws if that carrier's API is some other
     * type.
     */
    public static void credentials(String carrierId, final CountriesRequest request,
            String country,
            final String protocol, final ResultCallback<Credentials> callback) {
        checkInitialization();
        ((HydraApiDelegate) forCarrier(carrierId).getHydraApi()).requestCredentials(country,
                request, protocol, callback);
    }

    public static void currentUser(final ResultCallback<User> callback) {
        checkInitialization();
        defaultSDK.getHydraApi().fetchCurrentUser(callback);
    }

    /**
     * Writes process diagnostics to the log only. It finds this process's name by matching its pid
     * among the running processes; if the ActivityManager or the process list is null, the name
     * stays empty. It also looks up the "vpn_process_name" string resource by name and logs it
     * with the package name prefixed.
     */
    private static void debugProcInfo() {
        boolean isVpnProcess = VpnPermissionChecker.isVpnProcess(sApplicationContext);
        logger.info("ProcInfo: isVpnProcess - %s", isVpnProcess);
        String currentProcName = "";
        int pid = android.os.Process.myPid();
        ActivityManager manager =
                (ActivityManager) sApplicationContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processInfos =
                    manager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                    if (processInfo.pid == pid) {
                        currentProcName = processInfo.processName;
                        break;
                    }
                }
            }
        }
        String processName = sApplicationContext.getResources()
                .getString(ResourceLookup.getResourceId(sApplicationContext.getResources(),
                        sApplicationContext.getPackageName(), "string", "vpn_process_name"));
        String vpnProcessNamePK = sApplicationContext.getPackageName() + processName;

        logger.info("ProcInfo: processName = %s", processName);
        logger.info("ProcInfo: currentProcName = %s", currentProcName);
        logger.info("ProcInfo: vpnProcessNamePK = %s", vpnProcessNamePK);
    }

    public static void deletePurchase(int purchaseId, final CompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().deletePurchase(purchaseId, completionCallback);
    }

    public static void deleteRequest(String url, Map<String, String> headers,
            ApiCompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().getRequest(url, headers, completionCallback);
    }

    @Keep
    static synchronized void fetchConfig(final String carrier, final String region,
            final ResultCallback<VpnCredentials> callback) {
        final VpnParams startParams = VpnParams.newBuilder().build();
        final SessionConfig.Builder builder = new SessionConfig.Builder();
        builder.setRegion(region);
        builder.setCarrier(carrier);
        final Bundle bundle =
                SessionBundles.create(startParams, builder.build(), null, clientInfo,
                        hydraSDKConfig.getSdkVersion(), hydraSDKConfig.getPatcher(),
                        hydraSDKConfig.getTransportFactories());

        credentialsSource.load(carrier, ConnectionAttemptId.generate(), bundle, callback);
    }

    @Keep public static HydraComponent forCarrier() {
        checkInitialization();
        return defaultSDK;
    }

    /**
     * Returns the cached component for the carrier or creates one. A new component shares the
     * controller, preferences, config, telemetry, network layer and id storage, and gets a
     * ClientInfo with only this carrier id and the default base URL. For example, forCarrier("x")
     * called twice returns the same instance.
     */
    @Keep public static HydraComponent forCarrier(String carrierId) {
        checkInitialization();
        CarrierSDK carrierSDK = carrierSDKs.get(carrierId);
        if (carrierSDK == null) {
            ClientInfo.Builder builder = ClientInfo.newBuilder();
            builder.setCarrierId(carrierId);
            builder.setBaseUrl(clientInfo.getBaseUrl());
            carrierSDK = new CarrierSDK(sHydraVPN, sApplicationContext,
                    builder.build(), prefs, hydraSDKConfig, telemetry, networkLayer,
                    deviceIdStorage);
            carrierSDKs.put(carrierId, carrierSDK);
        }
        return carrierSDK;
    }

    public static String getAccessToken() {
        checkInitialization();

        return defaultSDK.getHydraApi().getAccessToken();
    }

    public static ConnectionAttemptId getConnectionAttemptId() {
        checkInitialization();
        return sHydraVPN.getConnectionAttemptId();
    }

    public static void getConnectionStatus(final ResultCallback<VpnSession> callback) {
        checkInitialization();

        sHydraVPN.getSession(callback);
    }

    public static String getDeviceId() {
        checkInitialization();
        return defaultSDK.getDeviceId();
    }

    public static int getLoggingLevel() {
        return sLogLevel;
    }

    /**
     * Read-only view of the live map, so carriers added later show up in it. It does no
     * initialization check.
     */
    public static Map<String, HydraComponent> getRegisteredCarriers() {
        return Collections.unmodifiableMap(carrierSDKs);
    }

    public static <T> void getRequest(String url, Map<String, String> headers, Class<T> targetClass,
            ApiCallback<T> completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().postRequestWithResponse(url, headers, targetClass,
                completionCallback);
    }

    public static ServerCredentials getServerCredentials() {
        checkInitialization();

        return defaultSDK.getHydraApi().getServerCredentials();
    }

    /**
     * Builds SessionInfo in three chained calls: state, then credentials entry, then session. A
     * failure reading the state or the entry goes to onError. A failed session read still
     * succeeds, using VpnSession.empty(). The state is read first and passed through
     * mapStatePaused, so it may be slightly older than the session shown next to it.
     */
    public static void getSessionInfo(final ResultCallback<SessionInfo> callback) {
        checkInitialization();
        sHydraVPN.getVpnState(new ResultCallback<ConnectionState>() {
            @Override public void onResult(final ConnectionState state) {
                sHydraVPN.getCredentialsEntry(new ResultCallback<CredentialsEntry>() {
                    @Override public void onResult(CredentialsEntry entry) {
                        final SessionInfo.Builder builder = new SessionInfo.Builder();
                        String sessionId = "";
                        if (entry != null) {
                            final Bundle bundle = entry.bundle;
                            // The session id, session config and credentials all come from the
                            // Bundle stored in the credentials entry, through CredentialsSource's
                            // static readers.
                            sessionId = CredentialsSource.getSessionId(bundle);
                            final SessionConfig sessionConfig =
                                    CredentialsSource.getSessionConfig(bundle);
                            final Credentials credentials = CredentialsSource.getCredentials(bundle);

                            builder.setSessionConfig(sessionConfig);
                            builder.setConnectionId(entry.connectionId);
                            builder.setTransport(sessionConfig.getTransport());
                            builder.setCredentials(credentials);
                        } else {
                            // With no entry, empty placeholders are used so the builder always has
                            // a session config, connection id and transport.
                            builder.setSessionConfig(SessionConfig.empty());
                            builder.setConnectionId("");
                            builder.setTransport("");
                            builder.setCredentials(null);
                        }
                        final String finalSessionId = sessionId;
                        HydraSdk.getConnectionStatus(new ResultCallback<VpnSession>() {
                            @Override public void onResult(VpnSession session) {
                                builder.setVpnSession(session);
                                builder.setState(mapStatePaused(state));
                                builder.setSessionId(finalSessionId);
                                callback.onResult(builder.build());
                            }

                            @Override public void onError(VpnException e) {
                                builder.setVpnSession(VpnSession.empty());
                                builder.setState(mapStatePaused(state));
                                builder.setSessionId(finalSessionId);
                                callback.onResult(builder.build());
                            }
                        });
                    }

                    @Override public void onError(VpnException e) {
                        callback.onError(e);
                    }
                });
            }

            @Override public void onError(VpnException e) {
                callback.onError(e);
            }
        });
    }

    public static void getStartVpnTimestamp(ResultCallback<Long> callback) {
        checkInitialization();
        defaultSDK.getSessionApi().getSessionDuration(callback);
    }

    public static void getTrafficStats(ResultCallback<TrafficStats> callback) {
        checkInitialization();
        defaultSDK.getSessionApi().getTrafficStats(callback);
    }

    public static void getVpnState(ResultCallback<ConnectionState> callback) {
        checkInitialization();
        sHydraVPN.getVpnState(callback);
    }

    /**
     * Returns the controller without an initialization check, so it is null before the first
     * internalInit.
     */
    @Keep static VpnController getsHydraVPN() {
        return sHydraVPN;
    }

    /**
     * No initialization check here. The controller must already exist, since it is created only in
     * internalInit.
     */
    public static boolean hasVpnPermissions() {
        return sHydraVPN.hasVpnPermissions();
    }

    /**
     * Short form with no notification config and a default HydraSDKConfig.
     */
    public static void init(Context context, ClientInfo clientInfo) {
        init(context, clientInfo, null);
    }

    public static void init(Context context, ClientInfo clientInfo,
            NotificationConfig notificationConfig) {
        init(context, clientInfo, notificationConfig, HydraSDKConfig.newBuilder().build());
    }

    /**
     * Stores the full config through the remote provider and then initializes from what was
     * stored. The observer is created on the first call. On later calls it is unregistered during
     * the write and registered again afterwards, so it is not listening while this process writes.
     * If the store returns a StoredConfig, its values replace the arguments; if it returns null,
     * the arguments are used as given.
     */
    public static void init(Context context, ClientInfo clientInfo,
            NotificationConfig notificationConfig, HydraSDKConfig hydraSDKConfig) {
        if (sdkConfigObserver == null) {
            sdkConfigObserver = new SdkConfigObserver(new Handler(Looper.getMainLooper()));
        } else {
            HydraSDKConfigProviderRemote.unregisterConfigObserver(context, sdkConfigObserver);
        }
        HydraSDKConfigProviderRemote.StoredConfig configs = HydraSDKConfigProviderRemote
                .storeFullConfig(context, clientInfo, notificationConfig, hydraSDKConfig);
        HydraSDKConfigProviderRemote.registerConfigObserver(context, sdkConfigObserver);

        if (configs != null) {
            clientInfo = configs.clientInfo;
            notificationConfig = configs.notificationConfig;
            hydraSDKConfig = configs.sdkConfig;
        }
        internalInit(context, clientInfo, notificationConfig, hydraSDKConfig);
    }

    /**
     * Builds the text report on a new thread. The report holds the version, provider authority,
     * the VPN process name resource, device info, client info, access token, user and traffic. The
     * file list has the SDK log file when LogDelegate returns one, plus the controller's debug log
     * path when it is non-empty. If getDebugLogPath fails, the error replaces the whole report.
     * The callback runs from the controller's callback, not on uiHandler.
     */
    private static void internalCollectDebugInfo(final ResultCallback<DebugInfo> callback,
            final User user, final RemainingTraffic traffic) {
        new Thread(new Runnable() {

            @Override public void run() {
                final String debugInfo = String.format(
                        "Version: %s\n"
                                + "Provider Authorities: %s\n"
                                + "Vpn Process Name: %s\n"
                                + "Device Info: %s\n"
                                + "Client Info: %s\n"
                                + "Access Token: %s\n"
                                + "User: %s\n"
                                + "Remaining traffic: %s\n",
                        "3.0.0-alpha #2973",
                        DBProvider.getAuthority(sApplicationContext),
                        sApplicationContext.getResources()
                                .getString(
                                        ResourceLookup.getResourceId(sApplicationContext.getResources(),
                                                sApplicationContext.getPackageName(),
                                                "string", "vpn_process_name")),
                        DeviceIdBuilder.build(sApplicationContext, deviceIdStorage,
                                hydraSDKConfig.isIdfaEnabled()).forCarrier(clientInfo.getCarrierId())
                                .toString(), clientInfo.toString(), getAccessToken(), user,
                        traffic);
                final List<File> debugFiles = new LinkedList<>();
                File sdkLogFile = logDelegate.getLogFile(sApplicationContext.getCacheDir());
                if (sdkLogFile != null) {
                    debugFiles.add(sdkLogFile);
                }
                sHydraVPN.getDebugLogPath(new ResultCallback<String>() {
                    @Override public void onResult(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            debugFiles.add(new File(path));
                        }
                        callback.onResult(new DebugInfo(debugInfo, debugFiles));
                    }

                    @Override public void onError(VpnException e) {
                        callback.onError(e);
                    }
                });
            }
        }).start();
    }

    /**
     * Synchronized on the class, as are startVPN, updateConfig and the dispatchers' delivery
     * blocks. It runs on every init and on every observer change. Objects tied to config (logging,
     * preferences, device id, network layer, telemetry, ConnectListener) are rebuilt on each run.
     * The controller, notification manager, switch handler, remote file listener and the listener
     * registrations are made once, and later runs update them.
     */
    static synchronized void internalInit(Context context, ClientInfo clientInfo,
            NotificationConfig notificationConfig, HydraSDKConfig hydraSDKConfig) {
        // Must run before the credentials source is created or updated below, because that step
        // reads the transport factory and credentials source maps.
        compatTransportConfig(hydraSDKConfig);
        // The log delegate is replaced on every run and given the current sLogLevel, so a level
        // set before init takes effect here.
        logDelegate = new LogDelegate(context);
        logDelegate.setLevel(sLogLevel);
        SdkLogger.setDelegate(logDelegate);
        prefs = new PreferenceStore(context);

        deviceIdStorage = new DeviceIdStorage(prefs);

        // The device id depends on the id storage, the IDFA flag and the carrier id, so a config
        // change can change it between runs.
        deviceId = (String) DeviceIdBuilder.build(context, deviceIdStorage, hydraSDKConfig.isIdfaEnabled())
                .forCarrier(clientInfo.getCarrierId())
                .get("device_id");

        logger.info("Init HydraSDK on process: " + VpnPermissionChecker.getCurrentProcessName(context)
                + " with " + clientInfo.toString() + " with device_id: " + deviceId);
        // Captured before initialized is set further down. It separates first-run-only work
        // (dispatcher and listener registration, the app start event) from the update path.
        boolean wasInitialized = initialized;

        sCachePath = context.getCacheDir();

        HydraSdk.hydraSDKConfig = hydraSDKConfig;
        uiHandler = new Handler(Looper.getMainLooper());
        HydraSdk.clientInfo = clientInfo;
        sApplicationContext = (Application) context.getApplicationContext();

        // Rebuilt on every run with the current base URL, log level, pinned certificates and
        // unsafe-client flag. It is started only once the controller hands over its socket
        // protector, further down.
        networkLayer = new ConnectionController(clientInfo.getBaseUrl(), sLogLevel, true,
                hydraSDKConfig.getPinningCerts(), hydraSDKConfig.isUseUnsafeClient(), true) {
            @Override
            protected void configureBuilder(OkHttpClient.Builder builder) {
                super.configureBuilder(builder);
                ClientConfigurator.configure(builder);
                builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
                SslConfigurator.configure(builder);
            }
        };

        // The previous registry is shut down before a new one replaces it, so two registries never
        // run at once.
        if (telemetry != null) {
            telemetry.shutdown();
        }
        telemetry = new ServerRegistry(context, clientInfo, hydraSDKConfig.getUcrBundle(),
                deviceId, createTrackingDelegate(hydraSDKConfig.getTrackingDelegate()),
                hydraSDKConfig.getAnalyticsDebug(), hydraSDKConfig.isIdfaEnabled());

        // Created once and then updated in place. It was registered as a VPN listener on the first
        // run, so a new instance would leave that registration pointing at a stale object.
        if (HydraSdk.credentialsSource == null) {
            HydraSdk.credentialsSource =
                    new CredentialsSource(context, sLogLevel == android.util.Log.VERBOSE,
                            hydraSDKConfig.getCredentialSources(),
                            hydraSDKConfig.getTransportFactories(), networkLayer);
        } else {
            HydraSdk.credentialsSource.update(hydraSDKConfig.getCredentialSources(),
                    hydraSDKConfig.getTransportFactories(), networkLayer);
        }

        // Only inside the VPN service process, the credentials content provider is given this
        // source.
        if (VpnPermissionChecker.isVpnServiceProcess(context)) {
            //  patch current provider
            CredentialsContentProvider.setCredentialsSource(credentialsSource);
        }

        ReconnectSettings reconnectSettings;
        // Both branches set the connecting notification. Only observing network changes also turns
        // on the capabilities check.
        if (hydraSDKConfig.isObserveNetworkChanges()) {
            reconnectSettings = ReconnectSettings.create();
            reconnectSettings.setConnectingNotification(
                    connectingNotification(notificationConfig));
            reconnectSettings.setCapabilitiesCheck(true);
        } else {
            reconnectSettings = ReconnectSettings.create()
                    .setConnectingNotification(
                            connectingNotification(notificationConfig));
        }
        // The controller survives re-initialization. Only its reconnect settings are replaced on
        // each run.
        if (sHydraVPN == null) {
            sHydraVPN = new VpnController(context);
        }
        sHydraVPN.updateReconnectSettings(reconnectSettings);

        if (cnlSwitchHandler == null) {
            cnlSwitchHandler = new CnlSwitchHandler(context, PreferenceStore.create(context));
        }
        if (remoteFileListener == null) {
            remoteFileListener = new RemoteFileListener(context);
        }
        // Created with the first notification config. Later configs reach it through
        // internalUpdate on the re-init path below.
        if (vpnNotificationManager == null) {
            vpnNotificationManager =
                    new VpnNotificationManager(sApplicationContext, notificationConfig,
                    cnlSwitchHandler);
        }
        // These dispatchers fan controller events out to the public listener lists on uiHandler.
        // The controller is kept across re-inits, so they are added on the first init only.
        if (!wasInitialized) {
            sHydraVPN.addTrafficListener(new TrafficListenerDispatcher());
            sHydraVPN.addVpnListener(new VpnListenerDispatcher());
            sHydraVPN.addParcelableConsumer(new ParcelableCallbackDispatcher());
        }
        // Rebuilt around the new telemetry reporter. On later runs torraRio is switched to it
        // through setListeners.
        internalReporting = new ConnectListener(context, telemetry.getReporter());

        // The app start event is tracked once per process lifetime, and only in the VPN service
        // process.
        if (VpnPermissionChecker.isVpnServiceProcess(context) && !wasInitialized) {
            trackAppStart();
        }

        Log.d("HydraSDK", "Version: 3.0.0-alpha #2973");
        debugProcInfo();

        // Set before the addVpnListener calls below, because those calls run checkInitialization
        // and would throw otherwise.
        initialized = true;

        // The first run registers the notification manager, torraRio, the credentials source and
        // the remote file listener once. Later runs do not register them again, which would
        // deliver each event twice. Instead they push the notification config and re-point
        // torraRio.
        if (!wasInitialized) {
            addVpnListener(vpnNotificationManager);
            torraRio = new VpnStateHandler(HydraSdk.sApplicationContext, telemetry,
                    internalReporting, networkLayer);
            addVpnListener(torraRio);
            addVpnListener(HydraSdk.credentialsSource);
            addVpnListener(HydraSdk.remoteFileListener);
        } else {
            internalUpdate(notificationConfig);
            torraRio.setListeners(internalReporting, networkLayer);
        }

        EventTracker.instance.setTelemetry(telemetry);

        // The network layer starts only after the socket protector arrives. If that request fails,
        // the error is ignored and this run's network layer is not started.
        sHydraVPN.getSocketProtector(new ResultCallback<SocketProtector>() {
            @Override
            public void onResult(SocketProtector result) {
                HydraSdk.vpnRouter = result;
                networkLayer.start();
            }

            @Override public void onError(VpnException e) {
            }
        });
        // Existing carrier components are moved to the new ClientInfo, config, network layer and
        // id storage, so they do not keep references to the objects rebuilt above.
        for (String carrierId : carrierSDKs.keySet()) {
            final CarrierSDK carrierSDK = carrierSDKs.get(carrierId);
            if (carrierSDK != null) {
                carrierSDK.updateConfig(clientInfo, notificationConfig, hydraSDKConfig,
                        networkLayer,
                        deviceIdStorage);
            }
        }
        // The default component changes only when none exists or the carrier id differs. For
        // example, moving from carrier "a" to "b" makes defaultSDK the "b" entry, created if
        // missing, while "a" stays in carrierSDKs.
        if (defaultSDK == null || !defaultSDK.getCarrierId().equals(clientInfo.getCarrierId())) {
            defaultSDK = forCarrier(clientInfo.getCarrierId());
        }

        // Replays the last options so a new defaultSDK gets them too.
        if (lastConfigureOpts != null) {
            configure(lastConfigureOpts);
        }
    }

    static void internalUpdate(NotificationConfig config) {
        checkInitialization();
        vpnNotificationManager.updateConfig(config);
    }

    public static boolean isABISupported() {
        return true;
    }

    public static boolean isLoggedIn() {
        checkInitialization();
        return defaultSDK.getHydraApi().isLoggedIn();
    }

    /**
     * Compares the raw controller state, not mapStatePaused. It reports true for PAUSED even when
     * move-to-idle-on-pause is enabled and listeners were shown IDLE.
     */
    public static void isPausedForReconnection(final ResultCallback<Boolean> pausedCallback) {
        checkInitialization();
        sHydraVPN.getVpnState(new com.anchorfree.vpnsdk.callback.ResultCallback<ConnectionState>() {
            @Override public void onResult(final ConnectionState state) {
                pausedCallback.onResult(state == ConnectionState.PAUSED);
            }

            @Override public void onError(VpnException e) {
                pausedCallback.onError(e);
            }
        });
    }

    public static void login(final AuthMethod authMethod, final ResultCallback<User> callback) {
        checkInitialization();
        defaultSDK.getHydraApi().authenticate(authMethod, callback);
    }

    public static void logout(final CompletionCallback callback) {
        checkInitialization();
        defaultSDK.getHydraApi().logout(callback);
    }

    /**
     * With move-to-idle-on-pause enabled, PAUSED becomes IDLE; every other state, and every state
     * when the flag is off, passes through unchanged. It reads hydraSDKConfig and so needs init.
     * Only the first push in addVpnListener and getSessionInfo use it, while VpnListenerDispatcher
     * forwards raw states.
     */
    private static ConnectionState mapStatePaused(ConnectionState state) {
        ConnectionState locState = state;
        if (hydraSDKConfig.isMoveToIdleOnPause() && locState == ConnectionState.PAUSED) {
            locState = ConnectionState.IDLE;
        }
        return locState;
    }

    public static void postRequest(String url, Map<String, String> headers,
            ApiCompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().postRequest(url, headers, completionCallback);
    }

    public static <T> void postRequest(String url, Map<String, String> headers, Class<T> targetClass,
            ApiCallback<T> completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().getRequestWithResponse(url, headers, targetClass,
                completionCallback);
    }

    public static void purchase(String receiptData, CompletionCallback completion) {
        checkInitialization();
        defaultSDK.getHydraApi().purchase(receiptData, completion);
    }

    public static void purchase(String purchaseToken, String productSku,
            CompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getHydraApi().purchaseWithToken(purchaseToken, productSku, completionCallback);
    }

    public static void remainingTraffic(final ResultCallback<RemainingTraffic> callback) {
        checkInitialization();
        defaultSDK.getHydraApi().fetchRemainingTraffic(callback);
    }

    /**
     * Removes nothing when one carrier or none is registered. It does not touch defaultSDK, so
     * removing the default carrier's entry leaves defaultSDK in use, and a later forCarrier with
     * that id creates a new component.
     */
    @Keep public static void removeForCarrier(String carrierId) {
        checkInitialization();

        if (carrierSDKs.size() > 1) {
            carrierSDKs.remove(carrierId);
        }
    }

    /**
     * Deletes the "sd_history" file in the cache directory recorded at init. A failed delete is
     * logged as a warning, and any thrown error is logged and swallowed.
     */
    static void removeSDHistory() {
        try {
            File sdHistory = new File(HydraSdk.sCachePath, "sd_history");

            if (sdHistory.exists()) {
                if (!sdHistory.delete()) {
                    logger.warn("Failed to delete sd_history");
                }
            }
        } catch (Throwable th) {
            logger.error(th);
        }
    }

    public static void removeTrafficListener(TrafficListener listener) {
        checkInitialization();
        trafficListeners.remove(listener);
    }

    public static void removeVpnCallListener(ParcelableConsumer vpnCall) {
        checkInitialization();
        vpnCallbacks.remove(vpnCall);
    }

    public static void removeVpnListener(VpnEventListener listener) {
        checkInitialization();
        vpnListeners.remove(listener);
    }

    /**
     * Returns false without invoking the callback when permission is already granted. Otherwise it
     * starts the controller's permission request, which reports through the callback, and returns
     * true.
     */
    public static boolean requestVpnPermission(final CompletionCallback callback) {
        checkInitialization();
        if (hasVpnPermissions()) {
            return false;
        } else {
            sHydraVPN.requestPermission(callback);
            return true;
        }
    }

    public static bolts.Task<Object> resetCache() {
        return bolts.Task.callInBackground(() -> null);
    }
    /**
     * continueWith runs whether the background task succeeded or failed, so onComplete is called
     * in both cases and onError is never called.
     */
    public static void resetCache(final CompletionCallback callback) {
        resetCache().continueWith(task -> {
            callback.onComplete();
            return null;
        });
    }

    public static void restartVpn(SessionConfig config,
            final ResultCallback<Bundle> resultCallback) {
        checkInitialization();
        defaultSDK.getSessionApi().restartVpn(config, resultCallback);
    }

    /**
     * Can be called before init. The level is stored and applied to an existing log delegate at
     * once. The network layer and credentials source read it only during internalInit.
     */
    public static void setLoggingLevel(int logLevel) {
        sLogLevel = logLevel;
        if (logDelegate != null) {
            logDelegate.setLevel(sLogLevel);
        }
    }

    public static synchronized void startVPN(SessionConfig sessionConfig,
            final ResultCallback<ServerCredentials> serverCredentialsCallback) {
        startVPN(sessionConfig, VpnParams.newBuilder().build(), serverCredentialsCallback);
    }

    public static synchronized void startVPN(SessionConfig sessionConfig,
            VpnParams extraOpts, final ResultCallback<ServerCredentials> listener) {
        checkInitialization();
        defaultSDK.getSessionApi().startVpn(sessionConfig, extraOpts, listener);
    }

    public static void stopVPN(String reason, final CompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getSessionApi().stopVpn(reason, completionCallback);
    }

    /**
     * A stored "started_before" value of 1 means the app has started before; the default 0 means
     * first launch. For example, the first run stores 1 and reports first=true, and every later
     * start reports first=false.
     */
    private static void trackAppStart() {
        boolean firstLaunch = prefs.getLong("started_before", 0) != 1L;

        if (firstLaunch) {
            PreferenceStore.Editor editor = prefs.edit();
            editor.putLong("started_before", 1);
            editor.apply();
        }
        EventTracker.instance.track(new AppStartEvent(firstLaunch));
    }

    /**
     * Writes the notification config through the remote provider and also applies it at once in
     * this process through internalUpdate.
     */
    public static void update(NotificationConfig notificationConfig) {
        checkInitialization();
        HydraSDKConfigProviderRemote.storeNotificationConfig(sApplicationContext, notificationConfig);
        internalUpdate(notificationConfig);
    }

    public static synchronized void updateConfig(SessionConfig sessionConfig,
            CompletionCallback completionCallback) {
        checkInitialization();
        defaultSDK.getSessionApi().updateRules(sessionConfig, completionCallback);
    }

    /**
     * Same fetch as the deprecated countries method but returns the raw AvailableCountries, with
     * no conversion of an empty list into an error.
     */
    public static void garmeNex(CountriesRequest request,
            final ResultCallback<AvailableCountries> callback) {
        checkInitialization();
        defaultSDK.getHydraApi().fetchCountries(request, callback);
    }

    /**
     * Runs onChange on the main looper, as init creates it with that Handler. Each change reloads
     * the stored config and repeats internalInit with it. A null load leaves the current setup in
     * place.
     */
    private static class SdkConfigObserver extends ContentObserver {
        public SdkConfigObserver(Handler handler) {
            super(handler);
        }

        @Override public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            logger.info("onChange config");

            HydraSDKConfigProviderRemote.StoredConfig config =
                    HydraSDKConfigProviderRemote.loadStoredConfig(sApplicationContext);
            if (config != null) {
                HydraSdk.internalInit(sApplicationContext, config.clientInfo,
                        config.notificationConfig, config.sdkConfig);
            }
        }
    }

    /**
     * Reposts controller events to the main thread. A listener that throws is skipped so the rest
     * still receive the event, and any failure to post is swallowed.
     */
    private static class VpnListenerDispatcher implements VpnEventListener {
        @Override
        public void vpnError(final VpnException e) {
            try {
                uiHandler.post(new Runnable() {
                    @Override public void run() {
                        for (VpnEventListener listener : vpnListeners) {
                            try {
                                listener.vpnError(e);
                            } catch (Throwable t) {
                            }
                        }
                    }
                });
            } catch (Exception t) {
            }
        }

        /**
         * Drops a state equal to the last one forwarded; for example, CONNECTED followed by
         * CONNECTED notifies listeners once. The last state is recorded on the calling thread
         * before posting, so repeats are caught even before the earlier post has run. Delivery
         * holds the class lock, so it waits while internalInit or startVPN is running.
         */
        @Override
        public void vpnStateChanged(final ConnectionState state) {
            try {
                if (state.equals(currentVpnState.get())) {
                    logger.info(
                            "Already in " + currentVpnState.get() + " skip notification");
                    return;
                }
                currentVpnState.set(state);
                if (currentVpnState.get() == ConnectionState.PAUSED) {
                    isInPause.set(true);
                } else if (currentVpnState.get() == ConnectionState.CONNECTED) {
                    isInPause.set(false);
                }
                HydraSdk.uiHandler.post(new Runnable() {
                    @Override public void run() {
                        synchronized (HydraSdk.class) {
                            logger.info(
                                    "call " + sHydraVPN + "with " + state + "vpnStateChanged with "
                                            + vpnListeners.size());
                            for (VpnEventListener listener : vpnListeners) {
                                try {
                                    listener.vpnStateChanged(state);
                                } catch (Throwable t) {
                                    logger.error(t);
                                }
                            }
                        }
                    }
                });
            } catch (Exception t) {
            }
        }
    }

    /**
     * Passes the two counters through in the order received and runs delivery on the main thread.
     * A listener that throws is skipped.
     */
    private static class TrafficListenerDispatcher implements TrafficListener {
        @Override
        public void onBytesTransferred(final long bytesRx, final long bytesTx) {
            uiHandler.post(new Runnable() {
                @Override public void run() {
                    for (TrafficListener listener : trafficListeners) {
                        try {
                            listener.onBytesTransferred(bytesRx, bytesTx);
                        } catch (Throwable t) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Forwards every Parcelable from the controller to all registered consumers on the main
     * thread, holding the class lock like the state dispatcher.
     */
    private static class ParcelableCallbackDispatcher extends
            AbstractParcelableConsumer<Parcelable> {

        protected ParcelableCallbackDispatcher() {
            super(Parcelable.class);
        }

        @Override public void accept(Parcelable result) {
            uiHandler.post(new Runnable() {
                @Override public void run() {
                    synchronized (HydraSdk.class) {
                        for (ParcelableConsumer vpnCall : vpnCallbacks) {
                            vpnCall.accept(result);
                        }
                    }
                }
            });
        }
    }

    /**
     * Analytics event named "sdk_app_start". Its one parameter, "first", is the string "true" or
     * "false".
     */
    private static class AppStartEvent extends AnalyticsEvent {
        private final boolean first;

        public AppStartEvent(boolean first) {
            super("sdk_app_start");
            this.first = first;
        }

        @Override public Bundle getParams() {
            Bundle bundle = new Bundle();

            bundle.putString("first", Boolean.toString(this.first));

            return bundle;
        }
    }

    public static class DebugInfo {
        public DebugInfo(final String debugInfo, final List<File> debugLogs) {
        }
    }
}
