/*
 * Contract that turns credentials plus session and transport ids into one string.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.response.Credentials;

public interface CredentialsResolver {
    String resolve(Credentials credentials, String sessionId, String transportId);
}
