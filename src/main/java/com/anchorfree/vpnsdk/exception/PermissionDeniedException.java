package com.anchorfree.vpnsdk.exception;

/**
 * Thrown when the user declines the VPN permission.
 */
public class PermissionDeniedException extends VpnException {

    /**
     * Create new VpnException with default message {@code "Permission cancelled by user"}
     */
    public PermissionDeniedException() {
        super("Permission cancelled by user");
    }
}
