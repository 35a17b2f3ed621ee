/*
 * Declares a source of scanned-connection counts, one for a given date string and one for the
 * current session, plus a reset call. EMPTY reports zero for both counts, and its reset does
 * nothing.
 */
package com.anchorfree.kraken.fireshield;

import io.reactivex.Single;

public interface Fireshield {

    Single<Integer> getScannedConnectionsCount(String date);

    Single<Integer> getSessionScannedConnectionsCount();

    void resetScannedConnectionsCount();

    Fireshield EMPTY = new Fireshield() {

        @Override
        public Single<Integer> getScannedConnectionsCount(String date) {
            return Single.just(0);
        }

        @Override
        public Single<Integer> getSessionScannedConnectionsCount() {
            return Single.just(0);
        }

        @Override
        public void resetScannedConnectionsCount() {

        }
    };
}
