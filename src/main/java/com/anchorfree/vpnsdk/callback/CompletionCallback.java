/*
 * Declares a callback that reports either success with no value or failure with a VpnException.
 */
package com.anchorfree.vpnsdk.callback;

import com.anchorfree.vpnsdk.exception.VpnException;

public interface CompletionCallback {

    /**
     * Shared instance that ignores both outcomes, for callers that need no result.
     */
    CompletionCallback EMPTY = new CompletionCallback() {
        @Override
        public void onError(VpnException e) {

        }

        @Override
        public void onComplete() {

        }
    };

    void onComplete();

    void onError(VpnException e);
}
