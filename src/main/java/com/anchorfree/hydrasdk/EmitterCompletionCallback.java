package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callbacks.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

import f.b.u;

/**
 * Bridges a CompletionCallback to subscriber. Errors are dropped when subscriber.a() returns true,
 * and completion always passes true.
 */
class EmitterCompletionCallback implements CompletionCallback {
    final u subscriber;

    EmitterCompletionCallback(PartnerVpn hydra, u subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onError(final VpnException error) {
        if (!subscriber.a()) {
            subscriber.a(error);
        }
    }

    @Override
    public void onComplete() {
        subscriber.a(true);
    }
}
