package architecture.repositories;

import io.reactivex.Single;

import io.reactivex.Completable;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract interface FireshieldRepository extends LocationRepository {

    /**
     * Takes three suppliers: a category list, a per-category Completable handler, and a token
     * source of type Single.
     */
    public abstract void initialize(Function0<? extends List<String>> categoriesProvider,
            Function1<? super String, ? extends Completable> enabledCategoryHandler,
            Function0<? extends Single<String>> tokenProvider);

    public abstract Completable syncSelectedLocation();

    public abstract Completable applyFallbackCarrier();
}
