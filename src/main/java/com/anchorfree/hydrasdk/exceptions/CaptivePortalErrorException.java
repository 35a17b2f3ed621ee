package com.anchorfree.hydrasdk.exceptions;

/**
 * The captive portal probe got an answer other than an empty 200: the network is behind a portal.
 */
public class CaptivePortalErrorException extends ApiException {

    public CaptivePortalErrorException(String body) {
        super(body);
    }
}
