package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.vpnsdk.exception.VpnException;

import f.b.c_2;

/**
 * Uses a ResultCallback only to learn success or failure; no value reaches the emitter.
 */
public class VpnResultCallback<T> implements com.anchorfree.vpnsdk.callback.ResultCallback<T> {
    private final c_2 emitter;

    public VpnResultCallback(c_2 emitter) {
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
    public void onResult(T t) {
        // The result t is discarded; only emitter.b() is called.
        emitter.b();
    }
}
