/*
 * Reads the transport id a session bundle asks for, giving an empty string when the key is missing
 * or null; CredentialsSource then treats the transport as unset.
 */
package com.anchorfree.vpnsdk.switcher;

import android.os.Bundle;

/**
 * The transport a session bundle asks for.
 */
public class SwitcherParams {

    private final String transport;

    private SwitcherParams(String transport) {
        this.transport = transport;
    }

    public static SwitcherParams fromBundle(Bundle bundle) {
        return new SwitcherParams(bundle.getString(SessionBundles.EXTRA_TRANSPORT_ID, ""));
    }

    public String getTransport() {
        return transport;
    }
}
