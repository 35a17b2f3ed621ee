/*
 * Shared stateless RxJava predicate that passes only non-empty lists. It drops both genuinely
 * empty results and the empty list that EmptyListOnError substitutes for an error.
 */
package app.ext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class NonEmptyListPredicate<E> implements io.reactivex.functions.Predicate<List<? extends E>> {
    public static final NonEmptyListPredicate INSTANCE = new NonEmptyListPredicate();

    NonEmptyListPredicate() {
    }

    @Override
    public final boolean test(List<? extends E> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        return !list.isEmpty();
    }

}
