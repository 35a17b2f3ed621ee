package com.anchorfree.kraken.vpn;

import android.os.Bundle;
import android.os.Parcelable;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Api for vpn library.
 */

public interface Vpn {

    /**
     * restartVpn takes the same arguments. updateConfig takes no AppPolicy.
     */
    Completable startVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras);

    Completable restartVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras);

    Completable updateConfig(String configParams, String packageName, Bundle extras);

    Completable stopVpn(String packageName);

    /**
     * Observe vpn state.
     *
     * @return observable of {@link VpnState}
     */
    @Deprecated
    Observable<VpnState> observeVpnChanges();

    @Deprecated
    Observable<VpnState> observeVpnChangesSafely();

    /**
     * Carries a full Status. The deprecated observers above carry only a VpnState.
     */
    Observable<Status> observeConnectionStatus();
    
    Single<Boolean> requestVpnPermission();

    /**
     * Takes only the session config and yields a Status, unlike the overload above.
     */
    @Deprecated
    Single<Status> startVpn(String sessionConfig);

    /**
     * Observe traffic statistics
     *
     * @return observable of {@link TrafficStats}
     */
    Observable<TrafficStats> observeTraffic();



    /**
     * Synchronous snapshots. observeConnectionStatus gives the same Status type as a stream.
     */
    @Deprecated
    Status getConnectionStatus();

    @Deprecated
    ConnectionAttemptId getConnectionAttemptId();

    /**
     * Observe vpn callbacks
     *
     * @param clazz class of expected responses
     * @param <T> class type of expected responses
     * @return observable of {@link Parcelable}
     */
    <T extends Parcelable> Observable<T> observeVpnCallbacks(Class<T> clazz);

    @Deprecated
    void invalidateCache(String domain, Bundle extras);

    /**
     * Get timestamp of the most recent connection time
     *
     * @return time stamp
     */
    @Deprecated
    long getActualVpnConnectionTimestamp();

    @Deprecated
    VpnState getState();
}
