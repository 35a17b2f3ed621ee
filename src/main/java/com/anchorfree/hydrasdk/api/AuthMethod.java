/*
 * Immutable pair of an auth type and an access token, the form in which ApiClient.login receives
 * its credentials.
 */
package com.anchorfree.hydrasdk.api;

public class AuthMethod {
    private final String type;
    private final String accessToken;

    private AuthMethod(String type, String accessToken) {
        this.type = type;
        this.accessToken = accessToken;
    }

    /**
     * Arguments come in the order (accessToken, type), the reverse of the private constructor;
     * swapping them at a call site silently stores the token as the type.
     */
    public static AuthMethod create(String accessToken, String type) {
        return new AuthMethod(type, accessToken);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("AuthMethod{");
        sb.append("type='").append(type).append('\'');
        sb.append(", accessToken='").append(accessToken).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
