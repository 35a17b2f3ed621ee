/*
 * Receives a UcrEvent and returns a Completable, which Ucr subscribes to for each event.
 */
package com.anchorfree.ucrtracking;

import com.anchorfree.ucrtracking.events.UcrEvent;

import io.reactivex.Completable;

public interface Tracker {

    Completable track(UcrEvent event);

}
