package com.anchorfree.vpnsdk.tracking;

import android.os.Bundle;

import com.anchorfree.hydrasdk.ServerRegistry;

/**
 * Hands the SDK's analytics events to the telemetry registry and to the app's tracking delegate.
 */
public class EventTracker {

    public static final EventTracker instance = new EventTracker();

    private volatile ServerRegistry telemetry;

    public void setTelemetry(ServerRegistry telemetry) {
        this.telemetry = telemetry;
    }

    public void track(AnalyticsEvent event) {
        ServerRegistry registry = telemetry;
        if (registry != null) {
            registry.getReporter().report(event.getName(), event.getParams());
        }
    }

    /**
     * The app's receiver of the SDK's events, named by class in HydraSDKConfig.
     */
    public interface TrackingDelegate {
        void track(String event, Bundle params);
    }
}
