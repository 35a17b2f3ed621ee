/*
 * Immutable code-and-body pair that ConnectionController delivers for every HTTP answer, whatever
 * the code; body is "" when the response had none.
 */
package com.anchorfree.hydrasdk.api.data;

/**
 * A raw answer: HTTP code and body.
 */
public class RemoteConfigResponse {

    private final int code;
    private final String body;

    public RemoteConfigResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
