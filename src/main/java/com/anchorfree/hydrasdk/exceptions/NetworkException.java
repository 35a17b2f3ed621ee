package com.anchorfree.hydrasdk.exceptions;

/**
 * The backend could not be reached.
 */
public class NetworkException extends ApiException {

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
