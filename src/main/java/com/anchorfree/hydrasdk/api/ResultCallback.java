/*
 * Like ApiCallback, except that onSuccess receives only the data and not the originating request;
 * EMPTY is a raw no-op instance.
 */
package com.anchorfree.hydrasdk.api;

import com.anchorfree.hydrasdk.exceptions.ApiException;

public interface ResultCallback<T> {
    ResultCallback EMPTY = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {

        }

        @Override
        public void onError(ApiException exception) {

        }
    };

    void onSuccess(T data);

    void onError(ApiException exception);
}
