/*
 * Shared stateless RxJava function that turns any error into an empty list. toListTransformer
 * pairs it with NonEmptyListPredicate, so an error ends the stream quietly without emitting
 * anything.
 */
package app.ext;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class EmptyListOnError<T> implements io.reactivex.functions.Function<Throwable, List<T>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    EmptyListOnError() {
    }

    @Override
    public final List<T> apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.emptyList();
    }
}
