/*
 * Debug-logs an error that ends the remote-config location subscription, which then stays stopped
 * until the daemon's start runs again.
 */
package garvaza.update;

import app.logging.Logger;

import io.reactivex.functions.Consumer;

final class LocationErrorLogger<T> implements Consumer<Throwable> {
    public static final LocationErrorLogger INSTANCE = new LocationErrorLogger<>();

    LocationErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Logger.debug(error);
    }
}
