package com.anchorfree.ucrtracking;

import architecture.daemons.Daemon;

/**
 * Started by App: registers the app's trackers on Ucr, so the tracked screen views and clicks
 * reach them.
 */
public final class TrackingDaemon implements Daemon {
    private final Tracker[] trackers;

    public TrackingDaemon(Tracker... trackers) {
        this.trackers = trackers;
    }

    @Override
    public void start() {
        for (Tracker tracker : trackers) {
            Ucr.Companion.addTracker(tracker);
        }
    }
}
