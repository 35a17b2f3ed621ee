/*
 * VpnException wrapping a cause; its tracker name is the cause's message when there is one.
 */
package com.anchorfree.vpnsdk.exception;

public class VpnWrapperException extends VpnException {

    public VpnWrapperException(Throwable cause) {
        super(cause);
    }

    @Override
    public String toTrackerName() {
        Throwable cause = getCause();
        // Falls back to the parent's tracker name when there is no cause or its message is null.
        String causeMessage = cause != null ? cause.getMessage() : null;
        return causeMessage != null ? causeMessage : super.toTrackerName();
    }
}
