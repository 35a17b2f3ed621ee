/*
 * Retry handler for the carrier sync: each error is re-emitted five seconds later, which
 * resubscribes the sync with no retry limit.
 */
package garvaza.update;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

final class RetryAfterFiveSeconds<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {
    public static final RetryAfterFiveSeconds INSTANCE = new RetryAfterFiveSeconds<>();

    RetryAfterFiveSeconds() {
    }

    @Override
    public final Flowable<Throwable> apply(Flowable<Throwable> flowable) {
        Intrinsics.checkParameterIsNotNull(flowable, "reason");
        // Each delayed error item triggers one resubscription; for example, failures at 0 s and 7
        // s are retried at 5 s and 12 s.
        return flowable.delay(5L, TimeUnit.SECONDS);
    }
}
