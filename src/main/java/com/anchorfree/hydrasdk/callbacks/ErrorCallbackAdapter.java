package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.exceptions.ApiException;

import io.reactivex.CompletableEmitter;

/**
 * Bridges an ApiCompletionCallback onto emitter CompletableEmitter.
 */
public class ErrorCallbackAdapter implements ApiCompletionCallback {

    private final CompletableEmitter emitter;

    public ErrorCallbackAdapter(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(ApiException exception) {
        // The error is forwarded only while emitter.isDisposed() returns false; otherwise it is dropped.
        if (!emitter.isDisposed()) {
            emitter.onError(exception);
        }
    }

    @Override
    public void onComplete() {
        // Completion is forwarded unconditionally.
        emitter.onComplete();
    }
}
