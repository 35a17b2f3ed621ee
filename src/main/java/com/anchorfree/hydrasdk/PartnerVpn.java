/*
 * Implements VPN control for the client side over a SessionApi and HydraSdk's static listeners.
 * Start, restart and config updates build a SessionConfig from the group, session id, app policy
 * and bundle entries. They then pass callbacks that complete the returned Completable. Status,
 * callback and traffic streams register a listener with HydraSdk for each subscription, and
 * connection status also pairs each state with a session lookup.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.callbacks.ConvertingCallback;
import com.anchorfree.hydrasdk.callbacks.TrafficStatsListener;
import com.anchorfree.hydrasdk.callbacks.VpnCompletableCallback;
import com.anchorfree.hydrasdk.callbacks.VpnResultCallback;
import com.anchorfree.hydrasdk.converters.VpnStateMapper;
import com.anchorfree.hydrasdk.fireshield.FireshieldConfig;
import com.anchorfree.hydrasdk.sdk.SessionApi;
import com.anchorfree.kraken.vpn.AppPolicy;
import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.callback.ParcelableConsumer;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.vpnservice.StartParamsProvider;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposables;

public class PartnerVpn extends UnsupportedVpn {
    /**
     * Bundle keys: fireshield holds a FireshieldConfig parcelable read by start, restart and
     * updateConfig, while transport and private group are strings read by start and restart that
     * default to empty.
     */
    public static final String KEY_FIRESHIELD = "fireshield";
    public static final String KEY_PRIVATE_GROUP = "private_group";
    public static final String KEY_TRANSPORT = "transport";

    private final SessionApi sessionApi;

    public PartnerVpn(SessionApi sessionApi) {
        this.sessionApi = sessionApi;
    }

    @NonNull
    @Override
    public Completable startVpn(@NonNull String group, @NonNull String sessionId, @NonNull AppPolicy appPolicy, @NonNull Bundle bundle) {
        // The bundle is read inside create, so its contents are taken at subscription time.
        return Completable.create(emitter -> {
            FireshieldConfig fireshieldConfig = bundle.getParcelable(KEY_FIRESHIELD);
            SessionConfig.Builder builder = new SessionConfig.Builder();

            builder.withSessionId(sessionId);
            builder.withGroup(group);
            builder.withTransport(bundle.getString(KEY_TRANSPORT, ""));
            builder.withPrivateGroup(bundle.getString(KEY_PRIVATE_GROUP, ""));
            builder.withPolicy(VpnMapper.toVpnConfig(appPolicy));
            if (fireshieldConfig != null) {
                builder.withFireshieldConfig(fireshieldConfig);
            }

            // Every string entry in the bundle, including transport and private group, is also
            // passed as an extra. getString returns null for non-string values such as the
            // fireshield parcelable, so those are skipped.
            for (String key : bundle.keySet()) {
                String value = bundle.getString(key);
                if (value != null) {
                    builder.withExtra(key, value);
                }
            }

            sessionApi.startVpn(builder.build(), StartParamsProvider.getInstance().create(), new VpnResultCallback(emitter));
        });
    }

    @NonNull
    @Override
    public Completable updateConfig(@NonNull String sessionId, @NonNull String skuGroup, @NonNull Bundle bundle) {
        // Unlike startVpn, the fireshield config is read when updateConfig is called, not on
        // subscription. Transport, private group and policy are not set for an update.
        FireshieldConfig fireshieldConfig = bundle.getParcelable(KEY_FIRESHIELD);
        return Completable.create(emitter -> {
            SessionConfig.Builder builder = new SessionConfig.Builder();
            builder.withSessionId(sessionId);
            builder.withGroup(skuGroup);
            if (fireshieldConfig != null) {
                builder.withFireshieldConfig(fireshieldConfig);
            }
            sessionApi.updateRules(builder.build(), new VpnCompletableCallback(emitter));
        });

    }

    @NonNull
    @Override
    public Completable stopVpn(@NonNull String sessionId) {
        return Completable.create(emitter -> sessionApi.stopVpn(sessionId, new VpnCompletableCallback(emitter)));
    }

    @NonNull
    @Override
    public Completable restartVpn(@NonNull String group, @NonNull String sessionId, @NonNull AppPolicy appPolicy, @NonNull Bundle bundle) {
        // Builds the same config as startVpn, but copies no extra bundle entries and passes no
        // start params.
        return Completable.create(emitter -> {
            FireshieldConfig fireshieldConfig = bundle.getParcelable(KEY_FIRESHIELD);
            SessionConfig.Builder builder = new SessionConfig.Builder();

            builder.withSessionId(sessionId);
            builder.withTransport(bundle.getString(KEY_TRANSPORT, ""));
            builder.withPrivateGroup(bundle.getString(KEY_PRIVATE_GROUP, ""));
            builder.withGroup(group);
            builder.withPolicy(VpnMapper.toVpnConfig(appPolicy));
            if (fireshieldConfig != null) {
                builder.withFireshieldConfig(fireshieldConfig);
            }

            sessionApi.restartVpn(builder.build(), new VpnResultCallback(emitter));

        });
    }

    @NonNull
    @Override
    public Observable<Status> observeConnectionStatus() {
        // The current state is fetched for each subscriber and emitted first through startWith,
        // followed by builders from VpnStatusListener. For each one, flatMapSingle looks up the
        // current session to fill in attempt id, session id and protocol. It does not wait for one
        // lookup before starting the next, so statuses can arrive in a different order than their
        // states.
        final Single<Status.Builder> currentState = getCurrentVpnState()
                .map((vpnState) -> Status.newBuilder().state(vpnState));

        return Observable
                .create((ObservableOnSubscribe<Status.Builder>) emitter -> {
                    VpnEventListener vpnEventsListener = new VpnStatusListener(this, emitter);
                    HydraSdk.addVpnListener(vpnEventsListener);
                    // Disposing the stream removes the listener from HydraSdk.
                    emitter.setDisposable(Disposables.fromAction(() -> HydraSdk.removeVpnListener(vpnEventsListener)));
                })
                .startWith(currentState.toObservable())
                .flatMapSingle(statusBuilder -> getConnectionStatusSingle()
                        .map((vpnSession) -> statusBuilder
                                .connectionAttemptId(VpnMapper.toConnectionAttemptId(vpnSession))
                                .sessionId(vpnSession.getSessionId())
                                .protocol(vpnSession.getProtocol())
                                .build()));

    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends Parcelable> Observable<T> observeVpnCallbacks(@NonNull Class<T> classOf) {
        return Observable.create((ObservableOnSubscribe<T>) emitter -> {
            ParcelableConsumer parcelableCallback = new ParcelableCallback(this, classOf, emitter);
            // Cancelling the stream removes this callback listener from HydraSdk.
            emitter.setCancellable(() -> HydraSdk.removeVpnCallListener(parcelableCallback));
            HydraSdk.addVpnCallListener(parcelableCallback);
        });
    }

    @NonNull
    @Override
    public Single<Boolean> requestVpnPermission() {
        // Resolves to true at once when permission is already held; otherwise HydraSdk asks for it
        // and EmitterCompletionCallback delivers the outcome.
        return Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            if (HydraSdk.hasVpnPermissions()) {
                emitter.onSuccess(true);
            } else {
                HydraSdk.requestVpnPermission(new EmitterCompletionCallback(this, emitter));
            }
        });
    }

    @NonNull
    @Override
    public Observable<TrafficStats> observeTraffic() {
        // Each subscription adds its own TrafficStatsListener feeding that subscriber's emitter.
        return Observable.create((ObservableOnSubscribe<TrafficStats>) emitter -> HydraSdk.addTrafficListener(new TrafficStatsListener(emitter)));
    }

    /**
     * Maps HydraSdk's VPN state into the client VpnState type; used for the first status in
     * observeConnectionStatus.
     */
    private Single<VpnState> getCurrentVpnState() {
        return Single.create(emitter -> HydraSdk.getVpnState(new ConvertingCallback<>(emitter, new VpnStateMapper())));
    }

    /**
     * Reads the current VpnSession for each status built in observeConnectionStatus.
     */
    private Single<VpnSession> getConnectionStatusSingle() {
        return Single.create(emitter -> HydraSdk.getConnectionStatus(new GuardedCallback(this, emitter)));
    }
}
