/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each item is passed to the
 * function, and a null result throws.
 */
package app.ext;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 listener;

    FunctionConsumer(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkExpressionValueIsNotNull(listener.invoke(obj), "invoke(...)");
    }
}
