/*
 * Holds the arguments for starting a session again: virtual location, reason, app policy and
 * extras. copy keeps the first three and replaces only the extras. The Bundle is stored as given,
 * so changes that its holder makes to it show through getExtras.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.os.Bundle;

import com.anchorfree.vpnsdk.vpnservice.credentials.SdkAppPolicy;

/**
 * The start of a session as it is repeated on reconnect.
 */
public class ReconnectRequest {

    private final String virtualLocation;
    private final String reason;
    private final SdkAppPolicy appPolicy;
    private final Bundle extras;

    public ReconnectRequest(String virtualLocation, String reason, SdkAppPolicy appPolicy, Bundle extras) {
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

    public SdkAppPolicy getAppPolicy() {
        return appPolicy;
    }

    public Bundle getExtras() {
        return extras;
    }

    public ReconnectRequest copy(Bundle extras) {
        return new ReconnectRequest(virtualLocation, reason, appPolicy, extras);
    }
}
