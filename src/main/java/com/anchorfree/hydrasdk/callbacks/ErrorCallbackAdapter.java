package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.exceptions.ApiException;

import f.b.c_2;

/**
 * Bridges an ApiCompletionCallback onto emitter c_2.
 */
public class ErrorCallbackAdapter implements ApiCompletionCallback {

    private final c_2 emitter;

    public ErrorCallbackAdapter(c_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ApiException exception) {
        // The error is forwarded only while emitter.a() returns false; otherwise it is dropped.
        if (!emitter.a()) {
            emitter.a(exception);
        }
    }

    @Override
    public void onComplete() {
        // Completion is forwarded unconditionally.
        emitter.b();
    }
}
