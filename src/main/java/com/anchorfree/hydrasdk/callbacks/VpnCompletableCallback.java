/*
 * Bridges a vpnsdk CompletionCallback onto an RxJava CompletableEmitter, so the operation's
 * completion or VpnException ends the Completable.
 */
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.vpnsdk.exception.VpnException;

import io.reactivex.CompletableEmitter;

public class VpnCompletableCallback implements com.anchorfree.vpnsdk.callback.CompletionCallback {
    private final CompletableEmitter emitter;

    public VpnCompletableCallback(CompletableEmitter emitter) {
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
    public void onComplete() {
        // Completion is forwarded with no isDisposed() check, unlike onError.
        emitter.onComplete();
    }
}
