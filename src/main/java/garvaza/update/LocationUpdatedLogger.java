/*
 * Completion callback for the location subscription; it runs only once the whole location stream
 * completes, then logs a debug message.
 */
package garvaza.update;

import app.logging.Logger;

import io.reactivex.functions.Action;

final class LocationUpdatedLogger implements Action {
    public static final LocationUpdatedLogger INSTANCE = new LocationUpdatedLogger();

    LocationUpdatedLogger() {
    }

    @Override
    public final void run() {
        Logger.debug("Current location updated", new Object[0]);
    }
}
