package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.vpnsdk.exception.VpnException;

import f.b.c_2;

/**
 * Same bridging as ErrorCallbackAdapter, but for the VPN-side CompletionCallback and VpnException.
 */
public class VpnCompletableCallback implements com.anchorfree.vpnsdk.callback.CompletionCallback {
    private final c_2 emitter;

    public VpnCompletableCallback(c_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onError(VpnException exception) {
        // The error is forwarded only while emitter.a() returns false.
        if (!emitter.a()) {
            emitter.a(exception);
        }
    }

    @Override
    public void onComplete() {
        emitter.b();
    }
}
