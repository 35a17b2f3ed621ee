package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.exceptions.ApiException;

import io.reactivex.SingleEmitter;

/**
 * Bridges an ApiCallback onto emitter SingleEmitter.
 */
public class ResponseCallbackAdapter<T> implements ApiCallback<T> {

    private final SingleEmitter<T> emitter;

    public ResponseCallbackAdapter(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onSuccess(ApiRequest request, T data) {
        // Success is forwarded without the emitter.isDisposed() check made for errors.
        emitter.onSuccess(data);
    }

    @Override
    public void onError(ApiException exception) {
        // The error is forwarded only while emitter.isDisposed() returns false; otherwise it is dropped.
        if (!emitter.isDisposed()) {
            emitter.onError(exception);
        }
    }
}
