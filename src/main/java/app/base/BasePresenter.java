package app.base;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import architecture.flow.BaseUiEvent;
import app.scheduler.SchedulerProvider;
import architecture.flow.UiEvent;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3},
        d1 = {"\0<\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\b\u0016\u0018\0*\b\b\0\u0010\u0001*\u00020\u0002*\b\b\u0001\u0010\u0003*\u00020\u00042\u00020\u0005B\u0011\u0012\n\b\u0002\u0010\u0006\u001a\u0004\u0018\u00018\u0001\u00a2\u0006\u0002\u0010\u0007J\u0006\u0010\u0011\u001a\u00020\u0012J\u001c\u0010\u0013\u001a\b\u0012\u0004\u0012\u00028\u00010\u00142\u000e\b\u0002\u0010\u0015\u001a\b\u0012\u0004\u0012\u00028\u00000\u0014J\u001c\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00010\u00142\f\u0010\u0017\u001a\b\u0012\u0004\u0012\u00028\u00000\u0014H\u0014J\u0014\u0010\u0018\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00010\u0019H\u0014R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0012\u0010\u0006\u001a\u0004\u0018\u00018\u0001X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0010\u00a8\u0006\u001a"},
        d2 = {"Lcom/samplecorp/architecture/BasePresenter;",
                "E", "Lcom/samplecorp/architecture/flow/BaseUiEvent;", "D", "Lcom/samplecorp/architecture/flow/BaseUiData;", "", "initValue", "(Lcom/samplecorp/architecture/flow/BaseUiData;)V", "appSchedulers", "Lcom/samplecorp/architecture/rx/AppSchedulers;", "getAppSchedulers", "()Lcom/samplecorp/architecture/rx/AppSchedulers;", "setAppSchedulers", "(Lcom/samplecorp/architecture/rx/AppSchedulers;)V", "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "Lcom/samplecorp/architecture/flow/BaseUiData;", "clearDisposables", "", "observe", "Lio/reactivex/Observable;", "eventObservable", "transform", "upstream", "transformEventToData", "Lio/reactivex/ObservableTransformer;", "architecture_release"},
        k = 1, mv = {1, 1, 15})
public class BasePresenter<E extends BaseUiEvent, D extends UiEvent> {
    public SchedulerProvider appSchedulers;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(D initValue) {
        super();
    }

    // Default-argument constructor: bit 0 of the mask drops the initial value
    public BasePresenter(D initValue, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : initValue);
    }

    public final Observable<D> observe(Observable<E> eventObservable) {
        Intrinsics.checkParameterIsNotNull(eventObservable, "eventObservable");
        Observable<E> loggedEvents = eventObservable.doOnNext(EventLogger.INSTANCE);
        SchedulerProvider schedulers = this.appSchedulers;
        if (schedulers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSchedulers");
            throw null;
        }
        Observable<D> data = loggedEvents.observeOn(schedulers.io())
                .doOnNext(TrackingConsumer.INSTANCE)
                .compose(transformEventToData())
                .doOnError(ErrorLogger.INSTANCE)
                .doOnNext(DataLogger.INSTANCE);
        SchedulerProvider mainSchedulers = this.appSchedulers;
        if (mainSchedulers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSchedulers");
            throw null;
        }
        Observable<D> result = data.observeOn(mainSchedulers.main());
        Intrinsics.checkExpressionValueIsNotNull(result, "eventObservable\n        \u2026eOn(appSchedulers.main())");
        return result;
    }

    // Subclasses provide the event-to-data transformation
    protected Observable<D> transform(Observable<E> upstream) {
        throw null;
    }

    protected ObservableTransformer<E, D> transformEventToData() {
        return new ObservableTransformer<E, D>() {
            @Override
            public final Observable<D> apply(Observable<E> upstream) {
                Intrinsics.checkParameterIsNotNull(upstream, "upstream");
                return upstream.publish(new Function<Observable<E>, Observable<D>>() {
                    @Override
                    public Observable<D> apply(Observable<E> it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return BasePresenter.this.transform(it)
                                .subscribeOn(BasePresenter.this.getAppSchedulers().io())
                                .observeOn(BasePresenter.this.getAppSchedulers().main());
                    }
                }).replay(8192).autoConnect(0, new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        BasePresenter.this.compositeDisposable.add(disposable);
                    }
                });
            }
        };
    }

    public final void clearDisposables() {
        compositeDisposable.clear();
    }

    public final SchedulerProvider getAppSchedulers() {
        SchedulerProvider schedulers = this.appSchedulers;
        if (schedulers == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appSchedulers");
            throw null;
        }
        return schedulers;
    }
}
