/*
 * Stand-in for the analytics service the tracked events are sent to (not served): a plain tracker
 * that keeps every event it gets, in order, and logs it.
 */
package com.anchorfree.ucrtracking;

import app.logging.Logger;

import com.anchorfree.ucrtracking.events.UcrEvent;

import io.reactivex.Completable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RecordingTracker implements Tracker {
    private final List<UcrEvent> events = new CopyOnWriteArrayList<>();

    @Override
    public Completable track(UcrEvent event) {
        return Completable.fromAction(() -> {
            events.add(event);
            Logger.info("tracked " + event);
        });
    }

    public List<UcrEvent> getEvents() {
        return events;
    }
}
