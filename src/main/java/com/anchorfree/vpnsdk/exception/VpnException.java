package com.anchorfree.vpnsdk.exception;

/**
 * Base of the errors that the VPN SDK reports.
 */
public class VpnException extends Exception {

    public VpnException(String message) {
        super(message);
    }

    public VpnException(String message, Throwable cause) {
        super(message, cause);
    }

    public VpnException(Throwable cause) {
        super(cause);
    }

    /**
     * The name under which tracking reports this error.
     */
    public String toTrackerName() {
        return getClass().getSimpleName();
    }
}
