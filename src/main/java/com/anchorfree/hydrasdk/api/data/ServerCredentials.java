package com.anchorfree.hydrasdk.api.data;

import com.anchorfree.hydrasdk.api.response.Credentials;

/**
 * The credentials of the running session, as the session start reports them.
 */
public class ServerCredentials {

    private final Credentials credentials;

    public ServerCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public Credentials getCredentials() {
        return credentials;
    }
}
