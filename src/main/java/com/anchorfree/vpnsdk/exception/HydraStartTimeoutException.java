package com.anchorfree.vpnsdk.exception;

/**
 * The tunnel did not come up in time.
 */
public class HydraStartTimeoutException extends VpnException {

    public HydraStartTimeoutException(String message) {
        super(message);
    }
}
