package app.notification;

import kotlin.jvm.internal.Intrinsics;

// Lets only false values through: notifications turned off
final class BooleanIdentityFilter<T> implements io.reactivex.functions.Predicate {
    public static final BooleanIdentityFilter INSTANCE = new BooleanIdentityFilter();

    BooleanIdentityFilter() {
    }

    public final Boolean a(Boolean value) {
        Intrinsics.checkParameterIsNotNull(value, "it");
        return value;
    }

    /**
     * The boolean return unboxes the value, so a null Boolean cannot pass this filter.
     */
    @Override
    public boolean test(Object obj) {
        Boolean value = (Boolean) obj;
        a(value);
        return !value;
    }
}
