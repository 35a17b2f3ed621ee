package app.ext;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0J\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\b\u0003\u001aD\u0010\0\u001a\u0014\u0012\u0004\u0012\u0002H\u0002\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00040\u00030\u0001\"\u0004\b\0\u0010\u0002\"\u0004\b\u0001\u0010\u00042\u001e\u0010\u0005\u001a\u001a\u0012\u0004\u0012\u0002H\u0002\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u0002H\u00040\u00030\u00070\u0006\u001aK\u0010\b\u001a\u0002H\t\"\u0004\b\0\u0010\n\"\u0014\b\u0001\u0010\t*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b2\u0012\u0010\f\u001a\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u00020\r0\u0006\u00a2\u0006\u0002\u0010\u000e\u001a?\u0010\u000f\u001a\u0002H\t\"\u0004\b\0\u0010\n\"\u0014\b\u0001\u0010\t*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b2\u0006\u0010\u0010\u001a\u0002H\n\u00a2\u0006\u0002\u0010\u0011\u001aE\u0010\u0012\u001a\u0002H\t\"\u0004\b\0\u0010\n\"\u0014\b\u0001\u0010\t*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b*\u000e\u0012\u0004\u0012\u0002H\n\u0012\u0004\u0012\u0002H\t0\u000b2\f\u0010\u0013\u001a\b\u0012\u0004\u0012\u0002H\n0\u0003\u00a2\u0006\u0002\u0010\u0014\u001a\u001f\u0010\u0015\u001a\b\u0012\u0004\u0012\u0002H\n0\u0016\"\u0006\b\0\u0010\n\u0018\u0001*\u0006\u0012\u0002\b\u00030\u0016H\u0086\b\u001a\u0016\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\r0\u0016*\b\u0012\u0004\u0012\u00020\r0\u0016\u001a\u001e\u0010\u0018\u001a\u00020\u0019*\u00020\u00192\u0012\u0010\u001a\u001a\u000e\u0012\u0004\u0012\u00020\u001b\u0012\u0004\u0012\u00020\u001b0\u0006\u001a0\u0010\u0018\u001a\b\u0012\u0004\u0012\u0002H\n0\u001c\"\u0004\b\0\u0010\n*\b\u0012\u0004\u0012\u0002H\n0\u001c2\u0012\u0010\u001a\u001a\u000e\u0012\u0004\u0012\u00020\u001b\u0012\u0004\u0012\u00020\u001b0\u0006\u001a0\u0010\u0018\u001a\b\u0012\u0004\u0012\u0002H\n0\u0016\"\u0004\b\0\u0010\n*\b\u0012\u0004\u0012\u0002H\n0\u00162\u0012\u0010\u001a\u001a\u000e\u0012\u0004\u0012\u00020\u001b\u0012\u0004\u0012\u00020\u001b0\u0006\u001a0\u0010\u0018\u001a\b\u0012\u0004\u0012\u0002H\n0\u0007\"\u0004\b\0\u0010\n*\b\u0012\u0004\u0012\u0002H\n0\u00072\u0012\u0010\u001a\u001a\u000e\u0012\u0004\u0012\u00020\u001b\u0012\u0004\u0012\u00020\u001b0\u0006\u001a!\u0010\u001d\u001a\b\u0012\u0004\u0012\u0002H\n0\u0016\"\b\b\0\u0010\n*\u00020\u001e*\u0004\u0018\u0001H\n\u00a2\u0006\u0002\u0010\u001f\u001a\u001c\u0010 \u001a\b\u0012\u0004\u0012\u0002H\n0\u0007\"\u0004\b\0\u0010\n*\b\u0012\u0004\u0012\u0002H\n0\u0007\u00a8\u0006!", d2 = {"combineSourcesToListObservable", "Lio/reactivex/ObservableTransformer;", "E", "", "D", "toList", "Lkotlin/Function1;", "Lio/reactivex/Single;", "assertLastValue", "U", "T", "Lio/reactivex/observers/BaseTestConsumer;", "valuePredicate", "", "(Lio/reactivex/observers/BaseTestConsumer;Lkotlin/jvm/functions/Function1;)Lio/reactivex/observers/BaseTestConsumer;", "assertLastValueWith", "value", "(Lio/reactivex/observers/BaseTestConsumer;Ljava/lang/Object;)Lio/reactivex/observers/BaseTestConsumer;", "assertTail", "items", "(Lio/reactivex/observers/BaseTestConsumer;Ljava/util/List;)Lio/reactivex/observers/BaseTestConsumer;", "filterIsInstance", "Lio/reactivex/Observable;", "filterTrue", "mapError", "Lio/reactivex/Completable;", "mapper", "", "Lio/reactivex/Maybe;", "nullableToObservable", "", "(Ljava/lang/Object;)Lio/reactivex/Observable;", "share", "sdk-extensions_release"}, k = 2, mv = {1, 1, 15})
public final class RxExtensionsKt {
    public static final <E, D> io.reactivex.ObservableTransformer<E, List<D>> toListTransformer(
            final Function1<? super E, ? extends io.reactivex.Single<List<D>>> toList) {
        Intrinsics.checkParameterIsNotNull(toList, "toList");
        return new io.reactivex.ObservableTransformer<E, List<D>>() {
            @Override
            public final io.reactivex.Observable<List<D>> apply(io.reactivex.Observable<E> upstream) {
                Intrinsics.checkParameterIsNotNull(upstream, "upstream");
                return upstream.flatMapSingle(new io.reactivex.functions.Function<E, io.reactivex.Single<List<D>>>() {
                    @Override
                    public final io.reactivex.Single<List<D>> apply(E source) {
                        return toList.invoke(source);
                    }
                }).onErrorReturn(EmptyListOnError.INSTANCE).filter(NonEmptyListPredicate.INSTANCE);
            }
        };
    }

    public static final <T> io.reactivex.Single<T> shareSingle(io.reactivex.Single<T> source) {
        Intrinsics.checkParameterIsNotNull(source, "$this$share");
        io.reactivex.Single<T> shared = source.toObservable().share().firstOrError();
        Intrinsics.checkExpressionValueIsNotNull(shared, "toObservable().share().firstOrError()");
        return shared;
    }

    public static final <T> io.reactivex.Single<T> mapSingleError(io.reactivex.Single<T> source, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkParameterIsNotNull(source, "$this$mapError");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        io.reactivex.Single<T> mapped = source.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.Single<T>>() {
            @Override
            public final io.reactivex.Single<T> apply(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "t");
                return io.reactivex.Single.error(mapper.invoke(e));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(mapped, "onErrorResumeNext { t: T\u2026gle.error<T>(mapper(t)) }");
        return mapped;
    }

    public static final <T> io.reactivex.Observable<T> mapObservableError(io.reactivex.Observable<T> source, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkParameterIsNotNull(source, "$this$mapError");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        io.reactivex.Observable<T> mapped = source.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.Observable<T>>() {
            @Override
            public final io.reactivex.Observable<T> apply(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "t");
                return io.reactivex.Observable.error(mapper.invoke(e));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(mapped, "onErrorResumeNext { t: T\u2026ble.error<T>(mapper(t)) }");
        return mapped;
    }

    public static final io.reactivex.Completable mapCompletableError(io.reactivex.Completable source, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkParameterIsNotNull(source, "$this$mapError");
        Intrinsics.checkParameterIsNotNull(mapper, "mapper");
        io.reactivex.Completable mapped = source.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "t");
                return io.reactivex.Completable.error(mapper.invoke(e));
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(mapped, "onErrorResumeNext { t: T\u2026etable.error(mapper(t)) }");
        return mapped;
    }
}
