package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

/**
 * The session bundle and connection id of the credentials the running session uses.
 */
public class CredentialsEntry {

    public final Bundle bundle;
    public final String connectionId;

    public CredentialsEntry(Bundle bundle, String connectionId) {
        this.bundle = bundle;
        this.connectionId = connectionId;
    }
}
