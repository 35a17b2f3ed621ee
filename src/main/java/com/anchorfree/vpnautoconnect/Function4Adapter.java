/*
 * Adapts a Kotlin four-argument function to RxJava's Function4 by forwarding the arguments. The
 * result cast is unchecked, so a value of the wrong type fails only where it is used.
 */
package com.anchorfree.vpnautoconnect;

import io.reactivex.functions.Function4;

final class Function4Adapter<T1, T2, T3, T4, R> implements Function4<T1, T2, T3, T4, R> {

    private final kotlin.jvm.functions.Function4 function;

    Function4Adapter(kotlin.jvm.functions.Function4 function) {
        this.function = function;
    }

    @Override
    public final R apply(T1 one, T2 two, T3 three, T4 four) {
        return (R) function.invoke(one, two, three, four);
    }
}
