/*
 * Provides a singleton ObservableFeature that always reports disabled and ignores enable and
 * disable calls.
 */
package architecture.repositories;

import io.reactivex.Observable;

public final class NoOpObservableFeature implements ObservableFeature {
    public static final NoOpObservableFeature INSTANCE = new NoOpObservableFeature();

    @java.lang.Override()
    public final Observable<Boolean> isEnabledStream() {
        // Emits a single false and completes, whatever enable or disable did.
        return Observable.just(false);
    }

    @java.lang.Override()
    public void enable() {
    }

    @java.lang.Override()
    public void disable() {
    }

    private NoOpObservableFeature() {
        super();
    }
}
