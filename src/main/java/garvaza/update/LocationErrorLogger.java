package garvaza.update;

import c.a.e0.a.Logger;

import io.reactivex.functions.Consumer;

/**
 * Shared instance; logs failures of the location chain, with no retry.
 */
final class LocationErrorLogger<T> implements Consumer<Throwable> {
    public static final LocationErrorLogger INSTANCE = new LocationErrorLogger<>();

    LocationErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Logger.log(error);
    }
}
