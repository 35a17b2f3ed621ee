/*
 * VpnException with the fixed message Permissions revoked and no cause.
 */
package com.anchorfree.vpnsdk.exception;

public class PermissionRevokedException extends VpnException {

    public PermissionRevokedException() {
        super("Permissions revoked");
    }
}
