/*
 * Shared error callback for the carrier sync subscription that only writes the failure to the
 * debug log.
 */
package garvaza.update;

import app.logging.Logger;

import io.reactivex.functions.Consumer;

final class CarriersErrorLogger<T> implements Consumer<Throwable> {
    public static final CarriersErrorLogger INSTANCE = new CarriersErrorLogger<>();

    CarriersErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        Logger.debug(error);
    }
}
