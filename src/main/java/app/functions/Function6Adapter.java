package app.functions;

import f.b.b0.j_2;

import h.f0.c.t;

/**
 * Passes the six arguments through to function, in the same order.
 */
final class Function6Adapter implements j_2 {
    private final t function;
    Function6Adapter(t function) {
        this.function = function;
    }
    @Override
    public final Object a(Object o1, Object o2, Object o3, Object o4,Object o5,Object o6) {
        return function.a(o1, o2, o3, o4, o5, o6);
    }
}
