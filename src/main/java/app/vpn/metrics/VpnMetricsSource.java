package app.vpn.metrics;

import app.storage.Storage;

import io.reactivex.Observable;

/**
 * VPN counters kept in Storage under their metric keys (see VpnMetricsKt).
 */
public final class VpnMetricsSource {
    private final Storage storage;

    public VpnMetricsSource(Storage storage) {
        this.storage = storage;
    }

    public Observable<Integer> stream(String key) {
        return storage.observeInt(key, 0);
    }
}
