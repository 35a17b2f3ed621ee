package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.exceptions.ApiException;

import f.b.u;

/**
 * Bridges an ApiCallback onto emitter u.
 */
public class ResponseCallbackAdapter<T> implements ApiCallback<T> {

    private final u<T> emitter;

    public ResponseCallbackAdapter(u<T> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onSuccess(ApiRequest request, T data) {
        // Success is forwarded without the emitter.a() check made for errors.
        emitter.a(data);
    }

    @Override
    public void onError(ApiException exception) {
        // The error is forwarded only while emitter.a() returns false; otherwise it is dropped.
        if (!emitter.a()) {
            emitter.a(exception);
        }
    }
}
