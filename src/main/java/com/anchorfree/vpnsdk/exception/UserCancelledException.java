package com.anchorfree.vpnsdk.exception;

/**
 * The constructor is protected, so only subclasses or this package can create one.
 */
public class UserCancelledException extends VpnException {

    /**
     * Create new VpnException with default message {@code "User cancelled vpn start"}
     */
    protected UserCancelledException() {
        super("User cancelled vpn start");
    }

}
