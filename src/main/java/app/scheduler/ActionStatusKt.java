package app.scheduler;

import architecture.flow.ActionStatus;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.Unit;

/**
 * A set of utility functions that converts reactive streams into
 * an {@link Observable} of {@link ActionStatus}.
 */
public final class ActionStatusKt {

    /**
     * Utility method that returns an {@link Observable} of {@link ActionStatus}.
     * Will emit a set of states, typical is a progress state followed by either
     * completion or an error state.
     *
     * @return an {@link Observable} of {@link ActionStatus}.
     */
    public static final Observable<ActionStatus> asActionStatusObservable(final Completable completable) {
        // A Completable carries no value, so Unit stands in for one and the Single overload can be
        // reused.
        Single unitSingle = completable.toSingleDefault(Unit.INSTANCE);
        return asActionStatusObservable(unitSingle);
    }

    /**
     * Utility method that returns an {@link Observable} of {@link ActionStatus}.
     * Will emit a set of states, typical is a progress state followed by either
     * completion or an error state.
     *
     * @return an {@link Observable} of {@link ActionStatus}.
     */
    public static final Observable<ActionStatus> asActionStatusObservable(Single<?> single) {
        // Order matters. onErrorReturn comes after map, so a failure in map also becomes an error
        // status. startWith is last, so progress comes before success or error. Exactly two items
        // are emitted, then the stream completes.
        return single
                .map(ProgressMapper.INSTANCE) // maps the value to a success action status
                .toObservable() // converts the single into an observable
                .onErrorReturn(ErrorMapper.INSTANCE) // emits terminal error action status with an error
                .startWith(ActionStatus.Companion.progress());  // emits progress before anything else
    }
}
