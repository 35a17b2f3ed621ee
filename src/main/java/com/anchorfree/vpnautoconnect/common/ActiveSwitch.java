/*
 * Exposes one named boolean setting through a setter callback and a getter callback supplied by
 * the owner. No value is stored here: setValue forwards to the setter and getValue calls the
 * getter each time, so reads reflect the backing store.
 */
package com.anchorfree.vpnautoconnect.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActiveSwitch {

    private final String name;
    private final Function1<Boolean, Unit> setter;
    private final Function0<Boolean> getter;

    public ActiveSwitch(String name, Function1<? super Boolean, Unit> setter, Function0<Boolean> getter) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(setter, "setter");
        Intrinsics.checkParameterIsNotNull(getter, "getter");
        this.name = name;
        this.setter = (Function1<Boolean, Unit>) setter;
        this.getter = getter;
    }

    public final String getName() {
        return name;
    }

    public final void setValue(boolean value) {
        setter.invoke(value);
    }

    public final boolean getValue() {
        // Unboxes the getter's result; a null Boolean would throw NullPointerException.
        return getter.invoke().booleanValue();
    }
}
