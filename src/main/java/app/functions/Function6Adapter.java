/*
 * Adapts a Kotlin six-argument function to RxJava's Function6 so it can be passed to RxJava
 * operators. It forwards all six arguments unchanged and in order.
 */
package app.functions;

import io.reactivex.functions.Function6;



final class Function6Adapter implements Function6 {
    private final kotlin.jvm.functions.Function6 function;
    Function6Adapter(kotlin.jvm.functions.Function6 function) {
        this.function = function;
    }
    @Override
    public final Object apply(Object o1, Object o2, Object o3, Object o4,Object o5,Object o6) {
        return function.invoke(o1, o2, o3, o4, o5, o6);
    }
}
