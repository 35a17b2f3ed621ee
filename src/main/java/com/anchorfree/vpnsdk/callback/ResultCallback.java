/*
 * Declares a callback that delivers either a result of type T or a VpnException.
 */
package com.anchorfree.vpnsdk.callback;

import com.anchorfree.vpnsdk.exception.VpnException;

public interface ResultCallback<T> {

    /**
     * Raw-typed shared instance that ignores both result and error, so it can stand in for any T.
     */
    ResultCallback EMPTY = new ResultCallback() {

        @Override
        public void onResult(Object o) {

        }

        @Override
        public void onError(VpnException e) {

        }
    };

    void onResult(T result);

    void onError(VpnException e);
}
