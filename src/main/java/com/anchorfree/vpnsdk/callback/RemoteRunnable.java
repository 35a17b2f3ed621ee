package com.anchorfree.vpnsdk.callback;

import android.os.RemoteException;

/**
 * A runnable interface that allows to call methods on IPC remote interfaces.
 */
public interface RemoteRunnable {

    /**
     * Runs remote interfaces method.
     * @throws RemoteException remote exception which is thrown from remote call
     */
    void run() throws RemoteException;
}
