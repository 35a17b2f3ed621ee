/*
 * VpnException with a fixed message saying a network change was detected; it takes no cause.
 */
package com.anchorfree.vpnsdk.exception;

public class NetworkChangedException extends VpnException {

    public NetworkChangedException() {
        super("ConnectionObserver detected network change.");
    }
}
