/*
 * Adapts HydraSdk's static scanned-connection counter to the Fireshield interface; through
 * fromCallable each Single reads the counter when subscribed, not when created.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.fireshield.Fireshield;

import io.reactivex.Single;

/**
 * Fireshield stats of the partner VPN, from HydraSdk's scanned-connection counters.
 */
class PartnerFireshield implements Fireshield {

    @Override
    public Single<Integer> getScannedConnectionsCount(String date) {
        return Single.fromCallable(HydraSdk::getSessionScannedConnectionsCount);
    }

    @Override
    public Single<Integer> getSessionScannedConnectionsCount() {
        return Single.fromCallable(HydraSdk::getSessionScannedConnectionsCount);
    }

    @Override
    public void resetScannedConnectionsCount() {
        HydraSdk.resetScannedConnectionsCount();
    }
}
