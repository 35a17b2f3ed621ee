package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.vpnsdk.callback.TrafficListener;

import f.b.n_2;

/**
 * Feeds byte counts from HydraSdk into emitter n_2.
 */
public class TrafficStatsListener implements TrafficListener {
    private final n_2<TrafficStats> emitter;

    public TrafficStatsListener(n_2<TrafficStats> emitter) {
        this.emitter = emitter;
        // Set up in the constructor so the emitter holds the step that removes this listener from
        // HydraSdk.
        this.emitter.a(() -> HydraSdk.removeTrafficListener(TrafficStatsListener.this));
    }

    @Override
    public void onBytesTransferred(long download, long upload) {
        if (!emitter.a()) {
            // create gets upload first, the reverse of the order this callback receives them.
            emitter.b(TrafficStats.create(upload, download));
        }
    }
}
