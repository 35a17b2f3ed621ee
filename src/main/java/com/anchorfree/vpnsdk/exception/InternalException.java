/*
 * VpnException with a message and cause; its tracker name is InternalException: followed by the
 * message, so names differ per message.
 */
package com.anchorfree.vpnsdk.exception;

public class InternalException extends VpnException {

    public InternalException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toTrackerName() {
        return "InternalException:" + getMessage();
    }
}
