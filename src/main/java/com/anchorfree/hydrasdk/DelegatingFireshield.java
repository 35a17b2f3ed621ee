package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.fireshield.Fireshield;

import f.b.t;

/**
 * Forwards every call to the delegate. setDelegate must run first, because a null delegate makes
 * each call throw NullPointerException.
 */
public class DelegatingFireshield implements Fireshield {
    Fireshield delegate;
    public void setDelegate(Fireshield fireshield) {
        this.delegate = fireshield;
    }

    @Override
    public t<Integer> getScannedConnectionsCount(String sessionId) {
        return delegate.getScannedConnectionsCount(sessionId);
    }

    @Override
    public t<Integer> getSessionScannedConnectionsCount() {
        return delegate.getSessionScannedConnectionsCount();
    }

    @Override
    public void resetScannedConnectionsCount() {
        delegate.resetScannedConnectionsCount();
    }
}
