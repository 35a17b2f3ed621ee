/*
 * Base for Vpn implementations that handle only the newer members of the interface: all eight
 * legacy members here throw UnsupportedOperationException. Declaring them final stops subclasses
 * from re-enabling them, and the class stays abstract because the remaining Vpn methods must come
 * from a subclass.
 */
package com.anchorfree.hydrasdk;

import android.os.Bundle;

import com.anchorfree.kraken.vpn.ConnectionAttemptId;
import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Callers holding such an object must avoid these members; any call, including subscribing-free
 * ones like getState, fails at once.
 */
public abstract class UnsupportedVpn implements Vpn {

    @Override
    public final long getActualVpnConnectionTimestamp() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ConnectionAttemptId getConnectionAttemptId() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Status getConnectionStatus() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final VpnState getState() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void invalidateCache(String countryCode, Bundle extras) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Observable<VpnState> observeVpnChanges() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Observable<VpnState> observeVpnChangesSafely() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Single<Status> startVpn(String countryCode) {
        throw new UnsupportedOperationException();
    }
}
