package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.vpnsdk.exception.VpnException;

import io.reactivex.CompletableEmitter;

/**
 * Uses a ResultCallback only to learn success or failure; no value reaches the emitter.
 */
public class VpnResultCallback<T> implements com.anchorfree.vpnsdk.callback.ResultCallback<T> {
    private final CompletableEmitter emitter;

    public VpnResultCallback(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(VpnException exception) {
        // The error is forwarded only while emitter.isDisposed() returns false.
        if (!emitter.isDisposed()) {
            emitter.onError(exception);
        }
    }

    @Override
    public void onResult(T t) {
        // The result t is discarded; only emitter.onComplete() is called.
        emitter.onComplete();
    }
}
