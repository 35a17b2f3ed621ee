/*
 * Adapts a completion callback to an RxJava Single for sign-out. Completion emits the anonymous
 * user from VpnMapper; an error is forwarded only while the subscriber is still attached.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

import io.reactivex.SingleEmitter;

/**
 * Ends a sign-out: the anonymous user on success, the error otherwise.
 */
class SignOutCallback implements CompletionCallback {
    private final SingleEmitter<com.anchorfree.kraken.client.User> emitter;

    SignOutCallback(PartnerClientApi api, SingleEmitter<com.anchorfree.kraken.client.User> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        emitter.onSuccess(VpnMapper.anonymousUser());
    }

    @Override
    public void onError(VpnException e) {
        // In RxJava, onError on a disposed emitter goes to the global error handler, so a
        // cancelled sign-out's error is dropped here instead.
        if (!emitter.isDisposed()) {
            emitter.onError(e);
        }
    }
}
