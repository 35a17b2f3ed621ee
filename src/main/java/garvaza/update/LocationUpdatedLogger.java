package garvaza.update;

import c.a.e0.a.Logger;

import io.reactivex.functions.Action;

/**
 * Shared instance; passed with LocationErrorLogger as callbacks ending the location chain.
 */
final class LocationUpdatedLogger implements Action {
    public static final LocationUpdatedLogger INSTANCE = new LocationUpdatedLogger();

    LocationUpdatedLogger() {
    }

    @Override
    public final void run() {
        Logger.log("Current location updated", new Object[0]);
    }
}
