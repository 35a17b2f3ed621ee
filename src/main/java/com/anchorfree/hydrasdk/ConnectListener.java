/*
 * Reports each connection as one "sdk_connection" event, adding the virtual location and
 * connection id to a copy of the caller's extras, so the caller's bundle is left unchanged.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Bundle;

/**
 * Reports each connection made: the virtual location and the connection id.
 */
class ConnectListener {

    private final ServerRegistry.Reporter reporter;

    ConnectListener(Context context, ServerRegistry.Reporter reporter) {
        this.reporter = reporter;
    }

    void onConnected(String virtualLocation, String connectionId, Bundle extras) {
        Bundle params = extras != null ? new Bundle(extras) : new Bundle();
        // Set after the copy, so these two keys replace any entries of the same name in extras.
        params.putString("virtual_location", virtualLocation);
        params.putString("connection_id", connectionId);
        reporter.report("sdk_connection", params);
    }
}
