package com.anchorfree.vpnsdk.reconnect;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy2;

/**
 * The start of a session as it is repeated on reconnect.
 */
public class ReconnectRequest {

    private final String virtualLocation;
    private final String reason;
    private final AppPolicy2 appPolicy;
    private final Bundle extras;

    public ReconnectRequest(String virtualLocation, String reason, AppPolicy2 appPolicy, Bundle extras) {
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.appPolicy = appPolicy;
        this.extras = extras;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String getReason() {
        return reason;
    }

    public AppPolicy2 getAppPolicy() {
        return appPolicy;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ReconnectRequest copy(Bundle extras) {
        return new ReconnectRequest(virtualLocation, reason, appPolicy, extras);
    }
}
