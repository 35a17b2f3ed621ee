/*
 * Adapts a Kotlin one-argument function to RxJava's Function so it can be passed to map; the
 * result cast is unchecked.
 */
package com.anchorfree.vpnautoconnect.presenter;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class Function1Adapter<T, R> implements Function<T, R> {
    private final Function1 function;

    Function1Adapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        return (R) function.invoke(t);
    }
}
