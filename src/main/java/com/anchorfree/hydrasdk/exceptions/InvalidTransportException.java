package com.anchorfree.hydrasdk.exceptions;

import com.anchorfree.vpnsdk.exception.VpnTransportException;

/**
 * VpnTransportException with code 0 and a fixed message, reported to tracking under the name
 * InvalidTransportException.
 */
public class InvalidTransportException extends VpnTransportException {
    public InvalidTransportException() {
        super(0, "Transport was not set for call");
    }

    @Override
    public String toTrackerName() {
        return "InvalidTransportException";
    }
}
