package com.anchorfree.vpnsdk.callback;

import android.os.RemoteException;

/**
 * A function interface that allows to call methods on IPC remote interfaces.
 *
 * @param <T> - the type of consumed argument.
 * @param <R> - the type of result.
 */
public interface RemoteFunction<T, R> {

    /**
     * May throw RemoteException when the call crosses to another process.
     */
    R apply(T t) throws RemoteException;
}
