/*
 * Binds SdkVpnService in the same process when it is constructed, and routes service calls through
 * withService. withService runs a call at once when a service is set, and otherwise queues it in
 * pending. When the binder arrives, connected stores the service and runs the queue in arrival
 * order. On disconnect the field is cleared, so later calls queue again until the next bind.
 * Results therefore reach the callbacks either on the thread that made the call or later, on the
 * main thread where onServiceConnected runs.
 */
package com.anchorfree.vpnsdk.control;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Bundle;
import android.os.IBinder;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ParcelableConsumer;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.callback.TrafficListener;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.exception.PermissionDeniedException;
import com.anchorfree.vpnsdk.network.probe.SocketProtector;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.SdkVpnService;
import com.anchorfree.vpnsdk.vpnservice.TrafficStats;
import com.anchorfree.vpnsdk.vpnservice.VpnPermissionChecker;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;
import com.anchorfree.vpnsdk.vpnservice.credentials.SdkAppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's side of the VPN service: binds SdkVpnService and passes calls to it. Calls made
 * before the service is bound wait for it.
 */
public class VpnController {

    private final Context context;
    /**
     * Calls made while no service is set, in arrival order; guarded by this object's lock together
     * with service.
     */
    private final List<Call> pending = new ArrayList<>();
    /**
     * Null until the binder arrives, and null again after a disconnect.
     */
    private SdkVpnService service;

    public VpnController(Context context) {
        // The application context is kept so that the binding does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.context.bindService(new Intent(this.context, SdkVpnService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Only the in-process LocalBinder is accepted; any other binder leaves the service
                // unset, and calls keep queueing.
                if (binder instanceof SdkVpnService.LocalBinder) {
                    connected(((SdkVpnService.LocalBinder) binder).getService());
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                synchronized (VpnController.this) {
                    service = null;
                }
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * The queue is copied and cleared under the lock, then run outside it, so other threads can
     * keep calling in while the queued calls execute. Calls arriving after the swap run directly
     * against the new service.
     */
    private void connected(SdkVpnService bound) {
        List<Call> calls;
        synchronized (this) {
            service = bound;
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Call call : calls) {
            call.run(bound);
        }
    }

    /**
     * The null check and the enqueue share one lock, so a call cannot be added after connected has
     * drained the queue and be left waiting; the call itself runs outside the lock.
     */
    private void withService(Call call) {
        SdkVpnService current;
        synchronized (this) {
            current = service;
            if (current == null) {
                pending.add(call);
                return;
            }
        }
        call.run(current);
    }

    public boolean hasVpnPermissions() {
        return VpnPermissionChecker.isPermissionGranted(context);
    }

    /**
     * Shows the system's VPN consent when it is still needed; the caller hears of the grant when it
     * asks again.
     */
    public void requestPermission(CompletionCallback callback) {
        Intent intent = VpnService.prepare(context);
        // prepare returns null when this app already has consent, so the callback completes at
        // once. Otherwise the consent screen starts and the callback gets
        // PermissionDeniedException immediately, without waiting for the user.
        if (intent == null) {
            callback.onComplete();
        } else {
            // NEW_TASK is needed because the context is the application context, not an activity.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            callback.onError(new PermissionDeniedException());
        }
    }

    public ConnectionAttemptId getConnectionAttemptId() {
        // Reads the field once into a local, so a disconnect between the check and the call cannot
        // lead to calling through null.
        SdkVpnService current = service;
        return current == null ? ConnectionAttemptId.NULL : current.getConnectionAttemptId();
    }

    public void startVpn(String virtualLocation, String reason, SdkAppPolicy appPolicy, Bundle bundle, CompletionCallback callback) {
        withService(s -> s.startVpn(virtualLocation, reason, appPolicy, bundle, callback));
    }

    public void restartVpn(String virtualLocation, String reason, SdkAppPolicy appPolicy, Bundle bundle, CompletionCallback callback) {
        withService(s -> s.restartVpn(virtualLocation, reason, appPolicy, bundle, callback));
    }

    public void updateRules(String virtualLocation, String reason, Bundle bundle, CompletionCallback callback) {
        withService(s -> s.updateRules(virtualLocation, reason, bundle, callback));
    }

    /**
     * The SDK's reconnect settings: the connecting notification and the network capabilities check.
     */
    public void updateReconnectSettings(ReconnectSettings settings) {
        withService(s -> s.updateReconnectSettings(settings));
    }

    public void stopVpn(String reason, CompletionCallback callback) {
        withService(s -> s.stopVpn(reason, callback));
    }

    public void getState(ResultCallback<ConnectionState> callback) {
        // The state is read when the call runs, which may be after binding rather than at call
        // time.
        withService(s -> callback.onResult(s.getState()));
    }

    public void getVpnState(ResultCallback<ConnectionState> callback) {
        // Gives the same result as getState.
        getState(callback);
    }

    /**
     * Connections that Fireshield scanned in this session: the tunnel here filters none.
     */
    public int getSessionScannedConnections() {
        return 0;
    }

    /**
     * Fireshield's stored count under a key, -1 when there is none: the tunnel here keeps none.
     */
    public int getScannedConnections(String key) {
        return -1;
    }

    public void getTrafficStats(ResultCallback<TrafficStats> callback) {
        withService(s -> callback.onResult(s.getTrafficStats()));
    }

    public void getSession(ResultCallback<VpnSession> callback) {
        withService(s -> callback.onResult(s.getSession()));
    }

    public void getSessionDuration(ResultCallback<Long> callback) {
        withService(s -> callback.onResult(s.getConnectedAt()));
    }

    public void getCredentialsEntry(ResultCallback<CredentialsEntry> callback) {
        withService(s -> callback.onResult(s.getCredentialsEntry()));
    }

    public void getSocketProtector(ResultCallback<SocketProtector> callback) {
        withService(s -> callback.onResult(s.getSocketProtector()));
    }

    /**
     * The SDK keeps no debug log of the tunnel.
     */
    public void getDebugLogPath(ResultCallback<String> callback) {
        callback.onResult("");
    }

    public void addVpnListener(VpnEventListener listener) {
        // Listeners added before binding are registered once the service arrives, in the order
        // they were added.
        withService(s -> s.addVpnListener(listener));
    }

    public void addTrafficListener(TrafficListener listener) {
        withService(s -> s.addTrafficListener(listener));
    }

    public void addParcelableConsumer(ParcelableConsumer consumer) {
        withService(s -> s.addParcelableConsumer(consumer));
    }

    /**
     * One deferred operation on the service; the lambdas in this class implement it.
     */
    private interface Call {
        void run(SdkVpnService service);
    }
}
