package com.anchorfree.vpnsdk.transporthydra;

import com.anchorfree.vpnsdk.exception.VpnTransportException;

/**
 * An error code reported by the tunnel, e.g. 181 connection lost, 182 connect error, 191 traffic
 * exceeded.
 */
public class TransportHydraException extends VpnTransportException {

    public TransportHydraException(int code, String message) {
        super(code, message);
    }
}
