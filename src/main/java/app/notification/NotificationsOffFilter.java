/*
 * RxJava predicate for a stream of stored Boolean values, raw-typed so it accepts any Object and
 * casts it.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

// Lets only false values through: notifications turned off
final class NotificationsOffFilter<T> implements io.reactivex.functions.Predicate {
    public static final NotificationsOffFilter INSTANCE = new NotificationsOffFilter();

    NotificationsOffFilter() {
    }

    public final Boolean requireValue(Boolean value) {
        Intrinsics.checkParameterIsNotNull(value, "it");
        return value;
    }

    @Override
    public boolean test(Object obj) {
        Boolean value = (Boolean) obj;
        // Called only for its null check, and its return value is ignored. A null value therefore
        // throws here, before the negation below would unbox it.
        requireValue(value);
        return !value;
    }
}
