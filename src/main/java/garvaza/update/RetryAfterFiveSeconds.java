package garvaza.update;

import f.b.b0.Function;
import f.b.Flowable;

import h.f0.d.Intrinsics;

import java.util.concurrent.TimeUnit;

import l.b.Publisher;

/**
 * Retry handler for the daemon's reconnect chain; feeds the failure stream through a five-second
 * call.
 */
final class RetryAfterFiveSeconds<T, R> implements Function<Flowable<Throwable>, Publisher<?>> {
    public static final RetryAfterFiveSeconds INSTANCE = new RetryAfterFiveSeconds<>();

    RetryAfterFiveSeconds() {
    }

    @Override
    public final Flowable<Throwable> apply(Flowable<Throwable> flowable) {
        Intrinsics.b(flowable, "reason");
        return flowable.a(5L, TimeUnit.SECONDS);
    }
}
