package com.anchorfree.vpnsdk.tracking;

import android.os.Bundle;

/**
 * An event for the SDK's analytics: a name and its parameters.
 */
public abstract class AnalyticsEvent {

    private final String name;

    protected AnalyticsEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract Bundle getParams();
}
