/*
 * VpnException with a message; its tracker name is BrokenRemoteProcessException: followed by that
 * message.
 */
package com.anchorfree.vpnsdk.exception;

public class BrokenRemoteProcessException extends VpnException {

    public BrokenRemoteProcessException(String message) {
        super(message);
    }

    @Override
    public String toTrackerName() {
        return "BrokenRemoteProcessException:" + getMessage();
    }
}
