package com.anchorfree.kraken.fireshield;

import f.b.t;

public interface Fireshield {

    t<Integer> getScannedConnectionsCount(String date);

    t<Integer> getSessionScannedConnectionsCount();

    void resetScannedConnectionsCount();

    Fireshield EMPTY = new Fireshield() {

        @Override
        public t<Integer> getScannedConnectionsCount(String date) {
            return t.c(0);
        }

        @Override
        public t<Integer> getSessionScannedConnectionsCount() {
            return t.c(0);
        }

        @Override
        public void resetScannedConnectionsCount() {

        }
    };
}
