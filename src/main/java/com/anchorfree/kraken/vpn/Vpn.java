package com.anchorfree.kraken.vpn;

import android.os.Bundle;
import android.os.Parcelable;

import f.b.b_2;
import f.b.m_2;
import f.b.t;

/**
 * Api for vpn library.
 */

public interface Vpn {

    /**
     * restartVpn takes the same arguments. updateConfig takes no AppPolicy.
     */
    b_2 startVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras);

    b_2 restartVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras);

    b_2 updateConfig(String configParams, String packageName, Bundle extras);

    b_2 stopVpn(String packageName);

    /**
     * Observe vpn state.
     *
     * @return observable of {@link VpnState}
     */
    @Deprecated
    m_2<VpnState> observeVpnChanges();

    @Deprecated
    m_2<VpnState> observeVpnChangesSafely();

    /**
     * Carries a full Status. The deprecated observers above carry only a VpnState.
     */
    m_2<Status> observeConnectionStatus();
    
    t<Boolean> requestVpnPermission();

    /**
     * Takes only the session config and yields a Status, unlike the overload above.
     */
    @Deprecated
    t<Status> startVpn(String sessionConfig);

    /**
     * Observe traffic statistics
     *
     * @return observable of {@link TrafficStats}
     */
    m_2<TrafficStats> observeTraffic();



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
    <T extends Parcelable> m_2<T> observeVpnCallbacks(Class<T> clazz);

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
