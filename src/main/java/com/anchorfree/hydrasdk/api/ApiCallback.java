/*
 * Declares the two-outcome callback for typed API results: onSuccess gets the originating request
 * plus data, onError gets an ApiException.
 */
package com.anchorfree.hydrasdk.api;

import com.anchorfree.hydrasdk.exceptions.ApiException;

public interface ApiCallback<T> {
    ApiCallback EMPTY = new ApiCallback() {
        @Override
        public void onSuccess(ApiRequest request, Object data) {

        }

        @Override
        public void onError(ApiException error) {

        }
    };

    void onSuccess(ApiRequest request, T data);

    void onError(ApiException error);
}
