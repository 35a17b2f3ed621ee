/*
 * Runs one VPN session at a time on the main looper. startVpn records a ReconnectRequest, and
 * connect takes it through four asynchronous steps: permission, the captive portal check, loading
 * credentials and starting the transport. Each step posts back to the handler. The request field
 * is the session's identity: every posted step compares its own request with it and returns if it
 * was replaced or cleared, which is how stopVpn and newer starts cancel older ones. Transport
 * errors arrive through onError and pass to fail, where the attempt counter decides between the
 * config's exception handlers and ERROR. Handlers call back through reconnect or
 * scheduleReconnect.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.VpnService;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.anchorfree.vpnsdk.KeepAliveService;
import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ParcelableConsumer;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.callback.TrafficListener;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.config.VpnConfig;
import com.anchorfree.vpnsdk.control.ConnectionAttemptId;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.exception.InternalException;
import com.anchorfree.vpnsdk.exception.NetworkRelatedException;
import com.anchorfree.vpnsdk.exception.PermissionDeniedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.network.probe.NetworkProbe;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.network.probe.SocketProtector;
import com.anchorfree.vpnsdk.reconnect.ExceptionHandler;
import com.anchorfree.vpnsdk.reconnect.KeepAliveNotification;
import com.anchorfree.vpnsdk.reconnect.ReconnectManager;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.switcher.CredentialsSource;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.vpnservice.config.ConfigException;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigListener;
import com.anchorfree.vpnsdk.vpnservice.config.VpnConfigReceiver;
import com.anchorfree.vpnsdk.vpnservice.credentials.SdkAppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsEntry;
import com.anchorfree.vpnsdk.vpnservice.credentials.VpnCredentials;

import java.net.DatagramSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The VPN service. A start goes through permission, the captive portal check, credentials from
 * the backend and the transport; a running session's errors go to the reconnect handlers of the
 * VPN config, and one no handler takes ends the session in ERROR. The keep-alive service holds a
 * foreground notification while the VPN runs. All work runs on the main thread.
 */
public class SdkVpnService extends VpnService implements VpnConfigListener, ReconnectManager, TransportListener, SocketProtector {

    private static final SdkLogger LOG = SdkLogger.create("SdkVpnService");

    /**
     * Asynchronous results are posted here, so the connection fields change on the main thread.
     * The volatile fields are the ones also touched by callers on other threads, such as onError
     * and onTrafficUpdate.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocalBinder binder = new LocalBinder();
    private final List<VpnEventListener> vpnListeners = new CopyOnWriteArrayList<>();
    private final List<TrafficListener> trafficListeners = new CopyOnWriteArrayList<>();
    private final List<ParcelableConsumer> consumers = new CopyOnWriteArrayList<>();
    /**
     * Token for the delayed reconnects that scheduleReconnect posts, so stopVpn can drop all of
     * them with one removeCallbacksAndMessages call.
     */
    private final Object reconnectToken = new Object();

    private VpnConfigReceiver configReceiver;
    private VpnServiceFactory transportFactory;
    private Transport transport;
    private volatile NetworkProbe networkProbe;
    /**
     * The default check completes at once, so until onCredentialsChanged installs a checker,
     * connect goes straight to loading credentials.
     */
    private CaptivePortalChecker captivePortalChecker = CompletionCallback::onComplete;
    private List<ExceptionHandler> exceptionHandlers = new ArrayList<>();
    /**
     * Settings from the VPN config. They stay null until onReconnectConfigChanged runs, and while
     * null tryHandlers treats paused state as turned on.
     */
    private ReconnectSettings reconnectSettings;
    /**
     * Settings from updateReconnectSettings. Their notification is preferred over the config's,
     * and they alone decide the capabilities check.
     */
    private ReconnectSettings sdkReconnectSettings = ReconnectSettings.create();

    private ConnectionState state = ConnectionState.IDLE;
    /**
     * The request of the session in progress, or null when idle, failed or stopped. Posted steps
     * compare against it by reference to find out that they are stale.
     */
    private ReconnectRequest request;
    /**
     * Starts at 0 for a user start. A session error raises it to at least 1, each handler that
     * accepts a failure adds 1, and it returns to 0 when the tunnel comes up. fail consults the
     * handlers only while it is above 0.
     */
    private int attempt;
    private ConnectionAttemptId attemptId = ConnectionAttemptId.NULL;
    private volatile CredentialsEntry credentialsEntry;
    private volatile TrafficStats traffic = new TrafficStats(0, 0);
    private long connectedAt;

    public class LocalBinder extends Binder {
        public SdkVpnService getService() {
            return SdkVpnService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configReceiver = new VpnConfigReceiver(this);
        configReceiver.start(new ExecutorCallbacks(handler::post, this));
    }

    @Override
    public void onDestroy() {
        configReceiver.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds with SERVICE_INTERFACE and must get the platform binder. Any other
        // intent, a null one included, gets the local binder that exposes this service in-process.
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    @Override
    public void onRevoke() {
        // Revocation takes the normal stop path, so pending reconnects are dropped and listeners
        // see DISCONNECTING, then IDLE.
        stopVpn("revoked", CompletionCallback.EMPTY);
    }

    @Override
    public void onNetworkConfigChanged(VpnServiceFactory factory, NetworkProbeFactory probeFactory) {
        transportFactory = factory;
        // onError reads the probe without locking, hence the volatile field.
        networkProbe = probeFactory.create(this);
    }

    @Override
    public void onReconnectConfigChanged(ReconnectSettings settings) {
        reconnectSettings = settings;
        // Every handler is attached before the list is swapped in, so a ConfigException leaves the
        // previous handlers active. reconnectSettings has already been replaced by then.
        try {
            List<ExceptionHandler> handlers = new ArrayList<>(settings.getExceptionHandlers());
            for (ExceptionHandler exceptionHandler : handlers) {
                exceptionHandler.attach(this);
            }
            exceptionHandlers = handlers;
        } catch (ConfigException e) {
            LOG.error(e);
        }
    }

    @Override
    public void onCredentialsChanged(CaptivePortalChecker checker) {
        captivePortalChecker = checker;
    }

    public void updateReconnectSettings(ReconnectSettings settings) {
        sdkReconnectSettings = settings;
    }

    public void addVpnListener(VpnEventListener listener) {
        vpnListeners.add(listener);
    }

    public void addTrafficListener(TrafficListener listener) {
        trafficListeners.add(listener);
    }

    public void addParcelableConsumer(ParcelableConsumer consumer) {
        consumers.add(consumer);
    }

    public ConnectionState getState() {
        return state;
    }

    public TrafficStats getTrafficStats() {
        return traffic;
    }

    public VpnSession getSession() {
        // Returns empty while connecting, paused or failed, even though stopTransport keeps the
        // transport instance.
        return transport != null && state == ConnectionState.CONNECTED ? transport.getSessionInfo() : VpnSession.empty();
    }

    public long getConnectedAt() {
        return connectedAt;
    }

    public CredentialsEntry getCredentialsEntry() {
        return credentialsEntry;
    }

    public ConnectionAttemptId getConnectionAttemptId() {
        return attemptId;
    }

    public SocketProtector getSocketProtector() {
        return this;
    }

    @Override
    public boolean protectFd(int fd) {
        return protect(fd);
    }

    public void startVpn(String virtualLocation, String reason, SdkAppPolicy appPolicy, Bundle bundle, CompletionCallback callback) {
        // A user start discards any reconnect count, so the first failure of this start goes
        // straight to ERROR without reaching the handlers.
        attempt = 0;
        connect(new ReconnectRequest(virtualLocation, reason, appPolicy, bundle), callback);
    }

    public void restartVpn(String virtualLocation, String reason, SdkAppPolicy appPolicy, Bundle bundle, CompletionCallback callback) {
        // Stops the old tunnel without passing through DISCONNECTING or IDLE. The new request then
        // replaces the old one, which makes any in-flight step of the old start stale.
        stopTransport();
        startVpn(virtualLocation, reason, appPolicy, bundle, callback);
    }

    /**
     * The running session takes the new bundle; the transport is configured with it.
     */
    public void updateRules(String virtualLocation, String reason, Bundle bundle, CompletionCallback callback) {
        if (request != null) {
            // Keeps the new bundle in the request, so handlers, which are given this request, see
            // the new rules.
            request = request.copy(bundle);
        }
        if (transport != null) {
            transport.configure(bundle);
        }
        callback.onComplete();
    }

    public void stopVpn(String reason, CompletionCallback callback) {
        // Runs first so that no scheduled reconnect fires after the stop. Clearing request then
        // makes any posted credential or connect result return early.
        handler.removeCallbacksAndMessages(reconnectToken);
        request = null;
        // On an already idle service listeners get no state events, but the keep-alive stop and
        // the callback still run.
        if (state != ConnectionState.IDLE) {
            setState(ConnectionState.DISCONNECTING);
            stopTransport();
            setState(ConnectionState.IDLE);
        }
        stopKeepAlive();
        callback.onComplete();
    }

    private void connect(final ReconnectRequest request, final CompletionCallback callback) {
        this.request = request;
        // Each connect gets a new id, reconnects included. The id goes to the credentials source
        // and into the CredentialsEntry.
        attemptId = ConnectionAttemptId.generate();
        setState(ConnectionState.CONNECTING_PERMISSIONS);
        // Checked before the keep-alive service starts. attempt is left as it is, so a reconnect
        // that meets a revoked permission can still go to the handlers.
        if (!VpnPermissionChecker.isPermissionGranted(this)) {
            fail(request, new PermissionDeniedException(), callback);
            return;
        }
        startKeepAlive();
        setState(ConnectionState.CONNECTING_CREDENTIALS);
        // The checker may answer on any thread, so both outcomes are posted to the main handler
        // before any state is touched.
        captivePortalChecker.check(new CompletionCallback() {
            @Override
            public void onComplete() {
                handler.post(() -> loadCredentials(request, callback));
            }

            @Override
            public void onError(VpnException e) {
                handler.post(() -> fail(request, e, callback));
            }
        });
    }

    private void loadCredentials(final ReconnectRequest request, final CompletionCallback callback) {
        // Stale: a stop, restart or newer connect replaced the request while the captive portal
        // check ran.
        if (request != this.request) {
            return;
        }
        CredentialsSource source = CredentialsContentProvider.getCredentialsSource();
        if (source == null) {
            fail(request, new InternalException("No credentials source", null), callback);
            return;
        }
        source.load(null, attemptId, request.getExtras(), new ResultCallback<VpnCredentials>() {
            @Override
            public void onResult(VpnCredentials credentials) {
                handler.post(() -> startTransport(request, credentials, callback));
            }

            @Override
            public void onError(VpnException e) {
                handler.post(() -> fail(request, e, callback));
            }
        });
    }

    private void startTransport(final ReconnectRequest request, VpnCredentials credentials, final CompletionCallback callback) {
        if (request != this.request) {
            return;
        }
        setState(ConnectionState.CONNECTING_VPN);
        // Stored before the tunnel starts, so serverDomain can find the first server if this
        // session later fails.
        credentialsEntry = new CredentialsEntry(credentials.extras, attemptId.getId());
        // Created once and reused by later attempts, because stopTransport stops the transport but
        // keeps the reference.
        if (transport == null) {
            if (transportFactory == null) {
                fail(request, new InternalException("No transport configured", null), callback);
                return;
            }
            // The config listener hands on the factory only, not the VPN config it came from.
            transport = transportFactory.create(this, null, this);
        }
        try {
            transport.configure(credentials.extras);
            // The listener is registered on every attempt, and stopTransport unregisters it before
            // each stop, so it is never registered twice.
            transport.registerListener(this);
            transport.startConnection(credentials, () -> handler.post(() -> {
                // The connected signal can arrive after a stop or a newer start. Only the current
                // request moves to CONNECTED and resets the attempt count.
                if (request == this.request) {
                    attempt = 0;
                    connectedAt = System.currentTimeMillis();
                    setState(ConnectionState.CONNECTED);
                    callback.onComplete();
                }
            }));
        } catch (VpnException e) {
            fail(request, e, callback);
        }
    }

    /**
     * A failed reconnect goes to the handlers again; a failed start, or one no handler takes, ends
     * in ERROR.
     */
    private void fail(ReconnectRequest request, VpnException e, CompletionCallback callback) {
        // Results of a replaced request are ignored, so an old start never reports into a newer
        // session.
        if (request != this.request) {
            return;
        }
        LOG.debug("session error %s", e);
        stopTransport();
        // Example: a session error sets attempt to 1, a handler accepts it and attempt becomes 2.
        // If the reconnect's credential load then fails, fail sees 2 and asks the handlers again.
        // A start with attempt 0 skips the handlers and ends in ERROR.
        if (attempt > 0 && tryHandlers(e)) {
            return;
        }
        // Clearing the request before the ERROR event makes canReconnect false and turns later
        // posted steps into no-ops.
        this.request = null;
        setState(ConnectionState.ERROR);
        for (VpnEventListener listener : vpnListeners) {
            listener.vpnError(e);
        }
        stopKeepAlive();
        callback.onError(e);
    }

    private boolean tryHandlers(VpnException e) {
        // Handlers are asked in config order, and the first that accepts wins. It receives the
        // current state and the count before the increment.
        for (ExceptionHandler exceptionHandler : exceptionHandlers) {
            if (exceptionHandler.tryHandle(request, e, state, attempt)) {
                attempt++;
                // With no config settings, paused state counts as turned on.
                if (reconnectSettings == null || reconnectSettings.isUsePausedState()) {
                    setState(ConnectionState.PAUSED);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A broken session whose server name no longer resolves through the protected DNS resolver
     * is a network failure rather than the server's.
     */
    @Override
    public void onError(VpnException e) {
        // The reachability check runs on the caller's thread, before anything is posted.
        String domain = serverDomain();
        NetworkProbe probe = networkProbe;
        // The error is wrapped as NetworkRelatedException only when a probe exists, a domain
        // exists and the probe fails. Otherwise the transport's own error is used.
        final VpnException error = probe != null && domain != null && !probe.isReachable(domain) ? new NetworkRelatedException(e) : e;
        handler.post(() -> {
            // Errors that arrive in any state other than CONNECTED are dropped here. Start
            // failures reach fail through the start path instead.
            if (state == ConnectionState.CONNECTED && request != null) {
                // Makes sure the handlers are consulted for a session's first error, since the
                // count was reset to 0 on connect.
                attempt = Math.max(attempt, 1);
                fail(request, error, CompletionCallback.EMPTY);
            }
        });
    }

    private String serverDomain() {
        CredentialsEntry entry = credentialsEntry;
        Credentials credentials = entry == null ? null : CredentialsSource.getCredentials(entry.bundle);
        // No entry, no credentials in its bundle or an empty server list each mean no domain, and
        // then onError skips the probe.
        if (credentials == null || credentials.getServers() == null || credentials.getServers().isEmpty()) {
            return null;
        }
        return credentials.getServers().get(0).getDomain();
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        // Not posted: the snapshot and the listener calls happen on the transport's reporting
        // thread.
        traffic = new TrafficStats(bytesTx, bytesRx);
        for (TrafficListener listener : trafficListeners) {
            listener.onBytesTransferred(bytesTx, bytesRx);
        }
    }

    @Override
    public void reconnect(ReconnectRequest request) {
        handler.post(() -> {
            // A reconnect is honoured only while a session is still wanted; after stopVpn or ERROR
            // the request is null and the reconnect is dropped. Otherwise connect makes the given
            // request the current one.
            if (this.request != null) {
                connect(request, CompletionCallback.EMPTY);
            }
        });
    }

    @Override
    public void scheduleReconnect(ReconnectRequest request, long delayMs) {
        // postAtTime uses the uptime clock, so time spent in deep sleep does not count toward the
        // delay. The token lets stopVpn cancel the reconnect.
        handler.postAtTime(() -> reconnect(request), reconnectToken, android.os.SystemClock.uptimeMillis() + delayMs);
    }

    /**
     * A reconnect waits when one already failed, when there is no network, or (with the
     * capabilities check) when the network is not validated.
     */
    @Override
    public boolean shouldDelayReconnect() {
        // A session's first error sets attempt to 1, so 2 or more means a handler has already
        // retried once.
        if (attempt > 1) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return true;
        }
        // The validated capability means the system confirmed that the network reaches the
        // internet. This check runs only when the SDK settings ask for it.
        if (sdkReconnectSettings.isCapabilitiesCheck()) {
            NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
            return capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        return false;
    }

    @Override
    public boolean canReconnect() {
        return request != null;
    }

    private void stopTransport() {
        // The reference is kept, so the next attempt reuses the same transport. Unregistering
        // first keeps a stopping tunnel's last reports away from this service.
        if (transport != null) {
            transport.unregisterListener(this);
            transport.stop();
        }
        // Traffic reads as zero until a running transport sends its next update.
        traffic = new TrafficStats(0, 0);
    }

    private void setState(ConnectionState newState) {
        // Listeners are told on every call, even when the state does not change.
        state = newState;
        for (VpnEventListener listener : vpnListeners) {
            listener.vpnStateChanged(newState);
        }
    }

    private void startKeepAlive() {
        // The SDK's notification is used first and the VPN config's is the fallback. With neither,
        // the keep-alive service starts without a notification extra.
        KeepAliveNotification notification = sdkReconnectSettings.getConnectingNotification();
        if (notification == null && reconnectSettings != null) {
            notification = reconnectSettings.getConnectingNotification();
        }
        Intent intent = new Intent(this, KeepAliveService.class);
        if (notification != null) {
            intent.putExtra("extra_notification", notification);
        }
        startService(intent);
    }

    private void stopKeepAlive() {
        // Stopping also goes through startService, as an action the keep-alive service handles. It
        // is sent even when no keep-alive was started.
        startService(new Intent(this, KeepAliveService.class).setAction("action_stop"));
    }
}
