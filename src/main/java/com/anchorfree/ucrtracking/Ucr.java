package com.anchorfree.ucrtracking;

import android.annotation.SuppressLint;

import com.anchorfree.ucrtracking.events.UcrEvent;
import app.logging.Logger;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class Ucr {

    public static final Companion Companion = new Companion();
    /**
     * Shared by all callers and starts empty; trackEvent walks it in insertion order.
     */
    private static final List<Tracker> trackers = new ArrayList<>();

    /**
     * The static form of Companion.trackEvent that Kotlin callers use.
     */
    public static void track(UcrEvent ucrEvent) {
        Companion.trackEvent(ucrEvent);
    }

    public static final class Companion {

        @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError"})
        public final void trackEvent(UcrEvent ucrEvent) {
            Logger.debug("Track UCR event " + ucrEvent, new Object[0]);
            // With no trackers registered, only the log line runs.
            for (Tracker tracker : trackers) {
                // Errors go to ErrorLogger instead of being thrown, so later trackers still run.
                tracker.track(ucrEvent)
                        .doOnError(ErrorLogger.INSTANCE)
                        .onErrorComplete()
                        .subscribe();
            }
        }

        // Logs tracker failures so that one failing tracker does not break the others
        private static final class ErrorLogger<T> implements Consumer<Throwable> {

            static final ErrorLogger INSTANCE = new ErrorLogger();

            @Override public final void accept(Throwable t) {
                Logger.error(t.getMessage(), t);
            }
        }

        /**
         * Registers a tracker: every event tracked from now on reaches it too.
         */
        public final void addTracker(Tracker tracker) {
            trackers.add(tracker);
        }

        private Companion() {
        }
    }
}
