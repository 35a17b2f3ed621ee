/*
 * VpnException with a message; its tracker name is WrongStateException: followed by that message.
 */
package com.anchorfree.vpnsdk.exception;

public class WrongStateException extends VpnException {

    public WrongStateException(String message) {
        super(message);
    }

    @Override
    public String toTrackerName() {
        return "WrongStateException:" + getMessage();
    }
}
