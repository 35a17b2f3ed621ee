/*
 * Callback for calls with no result payload: onComplete on success, onError with an ApiException;
 * EMPTY ignores both.
 */
package com.anchorfree.hydrasdk.api;

import com.anchorfree.hydrasdk.exceptions.ApiException;

public interface CompletionCallback {
    CompletionCallback EMPTY = new CompletionCallback() {
        @Override
        public void onError(ApiException error) {

        }

        @Override
        public void onComplete() {

        }
    };

    void onError(ApiException error);

    void onComplete();
}
