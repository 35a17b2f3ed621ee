/*
 * Forwards every Fireshield call unchanged to a replaceable delegate, so callers can hold one
 * instance while the real implementation is set later. setDelegate must run before any other
 * method, because the delegate field starts null.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.fireshield.Fireshield;

import io.reactivex.Single;

public class DelegatingFireshield implements Fireshield {
    Fireshield delegate;
    public void setDelegate(Fireshield fireshield) {
        this.delegate = fireshield;
    }

    @Override
    public Single<Integer> getScannedConnectionsCount(String sessionId) {
        return delegate.getScannedConnectionsCount(sessionId);
    }

    @Override
    public Single<Integer> getSessionScannedConnectionsCount() {
        return delegate.getSessionScannedConnectionsCount();
    }

    @Override
    public void resetScannedConnectionsCount() {
        delegate.resetScannedConnectionsCount();
    }
}
