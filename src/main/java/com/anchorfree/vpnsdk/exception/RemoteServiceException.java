/*
 * Extends RemoteException rather than VpnException, so it can be thrown through RemoteConsumer,
 * RemoteFunction and RemoteRunnable.
 */
package com.anchorfree.vpnsdk.exception;

import android.os.RemoteException;

public class RemoteServiceException extends RemoteException {

    public RemoteServiceException(String message) {
        super(message);
    }

}
