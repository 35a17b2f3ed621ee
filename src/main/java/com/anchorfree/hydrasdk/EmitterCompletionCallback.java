package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

import io.reactivex.SingleEmitter;

/**
 * Bridges a CompletionCallback to subscriber. Errors are dropped when subscriber.isDisposed() returns true,
 * and completion always passes true.
 */
class EmitterCompletionCallback implements CompletionCallback {
    final SingleEmitter subscriber;

    EmitterCompletionCallback(PartnerVpn vpn, SingleEmitter subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onError(final VpnException error) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(error);
        }
    }

    @Override
    public void onComplete() {
        subscriber.onSuccess(true);
    }
}
