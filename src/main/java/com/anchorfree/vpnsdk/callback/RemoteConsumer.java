package com.anchorfree.vpnsdk.callback;

import android.os.RemoteException;

/**
 * A consumer interface that allows to call methods on IPC remote interfaces using passed parameters.
 * @param <T> - the type of consumed argument.
 */
public interface RemoteConsumer<T> {

    /**
     * May throw RemoteException when the call crosses to another process.
     */
    void accept(T t) throws RemoteException;
}
