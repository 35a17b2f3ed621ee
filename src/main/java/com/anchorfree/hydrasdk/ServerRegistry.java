/*
 * Holds SDK telemetry: server outcomes are only logged at debug level, and events go through the
 * inner Reporter to an optional tracking delegate. shutdown sets a volatile flag that the Reporter
 * checks, so events reported after it are dropped, also when reported from another thread.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.vpnsdk.tracking.EventTracker;
import com.anchorfree.vpnsdk.utils.SdkLogger;

import java.util.Map;

/**
 * Telemetry of the SDK: logs which VPN server domains worked and which failed, and its reporter
 * passes events to the app's tracking delegate.
 */
public class ServerRegistry {

    private static final SdkLogger LOGGER = SdkLogger.create("ServerRegistry");

    private final Reporter reporter;
    private volatile boolean shutdown;

    ServerRegistry(Context context, ClientInfo clientInfo, Map<String, String> ucrBundle, String deviceId,
                   EventTracker.TrackingDelegate trackingDelegate, String analyticsDebug, boolean idfaEnabled) {
        this.reporter = new Reporter(trackingDelegate);
    }

    public Reporter getReporter() {
        return reporter;
    }

    void markSuccessful(String domain) {
        LOGGER.debug("server %s worked", domain);
    }

    void markFailed(String domain) {
        LOGGER.debug("server %s failed", domain);
    }

    void shutdown() {
        shutdown = true;
    }

    /**
     * An inner class, so report reads the outer shutdown flag; with a null delegate events are
     * still logged but not tracked.
     */
    public class Reporter {
        private final EventTracker.TrackingDelegate delegate;

        Reporter(EventTracker.TrackingDelegate delegate) {
            this.delegate = delegate;
        }

        public void report(String event, Bundle params) {
            if (shutdown) {
                return;
            }
            LOGGER.debug("event %s %s", event, params);
            if (delegate != null) {
                delegate.track(event, params);
            }
        }
    }
}
