package com.anchorfree.hydrasdk.exceptions;

/**
 * A call to HydraSdk before HydraSdk.init.
 */
public class NotInitializedException extends RuntimeException {

    public NotInitializedException(String message) {
        super(message);
    }
}
