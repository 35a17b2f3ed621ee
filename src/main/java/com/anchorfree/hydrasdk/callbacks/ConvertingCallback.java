/*
 * Adapts a vpnsdk ResultCallback onto an RxJava SingleEmitter: each raw result goes through the
 * Converter and the converted value becomes the Single's success, while a VpnException becomes its
 * error.
 */
package com.anchorfree.hydrasdk.callbacks;

import com.anchorfree.vpnsdk.exception.VpnException;

import io.reactivex.SingleEmitter;

public class ConvertingCallback<T, V> implements com.anchorfree.vpnsdk.callback.ResultCallback<T> {

    private final SingleEmitter<V> emitter;
    private final Converter<T, V> converter;

    public ConvertingCallback(SingleEmitter<V> emitter, Converter<T, V> converter) {
        this.emitter = emitter;
        this.converter = converter;
    }

    @Override
    public void onError(VpnException exception) {
        // The error is forwarded only while emitter.isDisposed() returns false.
        if (!emitter.isDisposed()) {
            emitter.onError(exception);
        }
    }

    @Override
    public void onResult(T rawValue) {
        // Conversion runs before emission, so an exception thrown by convert propagates to the
        // caller of onResult and nothing is emitted; unlike onError, there is no disposal check.
        emitter.onSuccess(converter.convert(rawValue));
    }
}
