/*
 * Maps each emitted User to its elite flag; the presenter uses the shared INSTANCE to turn account
 * changes into a stream of booleans.
 */
package garmenex;

import com.anchorfree.kraken.client.User;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EliteUserFilter<T, R> implements Function {
    public static final EliteUserFilter INSTANCE = new EliteUserFilter();

    public final boolean isElite(User it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isElite();
    }

    @Override
    public Object apply(Object o) {
        return isElite((User) o);
    }
}
