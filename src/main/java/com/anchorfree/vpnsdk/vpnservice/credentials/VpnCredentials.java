package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;

import com.anchorfree.hydrasdk.api.response.Credentials;

/**
 * What a transport needs to connect: the backend's credentials and the session bundle.
 */
public class VpnCredentials {

    public final Credentials credentials;
    public final Bundle extras;

    public VpnCredentials(Credentials credentials, Bundle extras) {
        this.credentials = credentials;
        this.extras = extras;
    }
}
