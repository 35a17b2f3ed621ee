package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.vpnsdk.tracking.EventTracker;
import com.anchorfree.vpnsdk.utils.Logger2;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Telemetry of the SDK: which VPN server domains worked and which failed, and the reporter that
 * passes events to the app's tracking delegate.
 */
public class ServerRegistry {

    private static final Logger2 LOGGER = Logger2.create("ServerRegistry");

    private final Set<String> successful = ConcurrentHashMap.newKeySet();
    private final Set<String> failed = ConcurrentHashMap.newKeySet();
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
        failed.remove(domain);
        successful.add(domain);
    }

    void markFailed(String domain) {
        successful.remove(domain);
        failed.add(domain);
    }

    void shutdown() {
        shutdown = true;
    }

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
