/*
 * Turns traffic callbacks into a stream of TrafficStats on an RxJava ObservableEmitter, one onNext
 * per onBytesTransferred while the emitter is live; disposing the emitter removes this listener
 * from HydraSdk.
 */
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.vpnsdk.callback.TrafficListener;

import io.reactivex.ObservableEmitter;

/**
 * Feeds byte counts from HydraSdk into emitter ObservableEmitter.
 */
public class TrafficStatsListener implements TrafficListener {
    private final ObservableEmitter<TrafficStats> emitter;

    public TrafficStatsListener(ObservableEmitter<TrafficStats> emitter) {
        this.emitter = emitter;
        // Passing this exact instance lets removeTrafficListener find the same listener when the
        // subscriber disposes.
        this.emitter.setCancellable(() -> HydraSdk.removeTrafficListener(TrafficStatsListener.this));
    }

    @Override
    public void onBytesTransferred(long download, long upload) {
        // Counts arriving after disposal are dropped.
        if (!emitter.isDisposed()) {
            emitter.onNext(TrafficStats.create(upload, download));
        }
    }
}
