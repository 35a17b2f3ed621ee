package com.anchorfree.ucrtracking;

import com.anchorfree.ucrtracking.events.UcrEvent;

import f.b.b_2;

public interface Tracker {

    /**
     * Ucr attaches error logging to the returned value for every event.
     */
    b_2 track(UcrEvent event);

}
