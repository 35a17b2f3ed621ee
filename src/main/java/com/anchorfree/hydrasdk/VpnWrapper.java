/*
 * Implements Vpn by forwarding every call, arguments and results unchanged, to a delegate set
 * through setDelegate, so callers can keep one Vpn reference while the underlying implementation
 * is replaced. No method adds logic; deprecated members are forwarded just like current ones, so
 * whether they work depends on the delegate, and a delegate built on UnsupportedVpn throws for
 * them. setDelegate must be called before use, since each method dereferences the field without a
 * check.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;
import android.os.Parcelable;

import com.anchorfree.kraken.vpn.AppPolicy;
import com.anchorfree.kraken.vpn.ConnectionAttemptId;
import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

class VpnWrapper implements Vpn {

    /**
     * Null until setDelegate runs; any forwarding call before that throws a NullPointerException.
     */
    private Vpn delegate;

    /**
     * Takes effect for subsequent calls only; streams and Completables already handed out keep
     * using the previous delegate.
     */
    public void setDelegate(Vpn delegate) {
        this.delegate = delegate;
    }

    @Deprecated
    @Override
    public long getActualVpnConnectionTimestamp() {
        // Deprecated members remain forwarded so legacy callers still reach the delegate.
        return delegate.getActualVpnConnectionTimestamp();
    }

    @Deprecated
    @Override
    public ConnectionAttemptId getConnectionAttemptId() {
        return delegate.getConnectionAttemptId();
    }

    @Deprecated
    @Override
    public Status getConnectionStatus() {
        return delegate.getConnectionStatus();
    }

    @Deprecated
    @Override
    public VpnState getState() {
        return delegate.getState();
    }

    @Deprecated
    @Override
    public void invalidateCache(String domain, Bundle extras) {
        delegate.invalidateCache(domain, extras);
    }

    @Override
    public Observable<Status> observeConnectionStatus() {
        return delegate.observeConnectionStatus();
    }

    @Override
    public Observable<TrafficStats> observeTraffic() {
        return delegate.observeTraffic();
    }

    @Override
    public <T extends Parcelable> Observable<T> observeVpnCallbacks(Class<T> clazz) {
        // The class argument passes through so the delegate decides which Parcelable callbacks are
        // emitted.
        return delegate.observeVpnCallbacks(clazz);
    }

    @Deprecated
    @Override
    public Observable<VpnState> observeVpnChanges() {
        return delegate.observeVpnChanges();
    }

    @Deprecated
    @Override
    public Observable<VpnState> observeVpnChangesSafely() {
        return delegate.observeVpnChangesSafely();
    }

    @Override
    public Single<Boolean> requestVpnPermission() {
        return delegate.requestVpnPermission();
    }

    @Override
    public Completable restartVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras) {
        // Same parameters as startVpn; the distinction between starting and restarting lives in
        // the delegate.
        return delegate.restartVpn(sessionConfig, packageName, policy, extras);
    }

    @Override
    public Completable startVpn(String sessionConfig, String packageName, AppPolicy policy, Bundle extras) {
        return delegate.startVpn(sessionConfig, packageName, policy, extras);
    }

    @Deprecated
    @Override
    public Single<Status> startVpn(String sessionConfig) {
        // Legacy single-argument start that returns a Status, kept alongside the four-argument
        // Completable form above.
        return delegate.startVpn(sessionConfig);
    }

    @Override
    public Completable stopVpn(String packageName) {
        // Only the package name is passed, so the delegate identifies which session to stop from
        // it.
        return delegate.stopVpn(packageName);
    }

    @Override
    public Completable updateConfig(String configParams, String packageName, Bundle extras) {
        return delegate.updateConfig(configParams, packageName, extras);
    }
}
