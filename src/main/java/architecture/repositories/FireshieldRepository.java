package architecture.repositories;

import f.b.t;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface FireshieldRepository extends LocationRepository {

    /**
     * Takes three suppliers: a category list, a per-category Completable handler, and a token
     * source of type t.
     */
    public abstract void initialize(Function0<? extends List<String>> categoriesProvider,
            Function1<? super String, ? extends Completable> enabledCategoryHandler,
            Function0<? extends t<String>> tokenProvider);

    public abstract Completable disconnect();

    public abstract Completable reconnect();
}
