/*
 * VpnException that wraps a cause under a fixed message; its tracker name is the constant
 * NetworkRelatedException, whatever the cause.
 */
package com.anchorfree.vpnsdk.exception;

public class NetworkRelatedException extends VpnException {

    public NetworkRelatedException(Throwable cause) {
        super("NetworkRelatedException", cause);
    }

    @Override
    public String toTrackerName() {
        return "NetworkRelatedException";
    }
}
