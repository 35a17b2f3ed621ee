package com.anchorfree.ucrtracking;

import android.annotation.SuppressLint;

import com.anchorfree.ucrtracking.events.UcrEvent;
import core.common.logging.impl.Logger;
import f.b.b0.f_2;

import java.util.ArrayList;
import java.util.List;

public final class Ucr {

    public static final Companion Companion = new Companion();
    /**
     * Shared by all callers and starts empty; trackEvent walks it in insertion order.
     */
    private static final List<Tracker> trackers = new ArrayList<>();

    public static final class Companion {

        @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError"})
        public final void trackEvent(UcrEvent ucrEvent) {
            Logger.log("Track UCR event " + ucrEvent, new Object[0]);
            // With no trackers registered, only the log line runs.
            for (Tracker tracker : trackers) {
                // Errors go to ErrorLogger instead of being thrown, so later trackers still run.
                tracker.track(ucrEvent)
                        .a(ErrorLogger.INSTANCE)
                        .b()
                        .d();
            }
        }

        // Logs tracker failures so that one failing tracker does not break the others
        private static final class ErrorLogger<T> implements f_2<Throwable> {

            static final ErrorLogger INSTANCE = new ErrorLogger();

            @Override public final void a(Throwable t) {
                Logger.e(t.getMessage(), t);
            }
        }

        private Companion() {
        }
    }
}
