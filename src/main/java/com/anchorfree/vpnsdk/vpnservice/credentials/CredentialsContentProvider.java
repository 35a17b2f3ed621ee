package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.switcher.CredentialsSource;

/**
 * Holds the credentials source of the VPN service's process, which HydraSdk sets there.
 */
public class CredentialsContentProvider {

    private static volatile CredentialsSource credentialsSource;

    public static void setCredentialsSource(CredentialsSource source) {
        credentialsSource = source;
    }

    public static CredentialsSource getCredentialsSource() {
        return credentialsSource;
    }
}
