/*
 * Shared completion callback for the carrier sync, logging a success message once the fallback
 * carrier and carrier sync both complete.
 */
package garvaza.update;

import app.logging.Logger;

import io.reactivex.functions.Action;

final class CarriersUpdatedLogger implements Action {
    public static final CarriersUpdatedLogger INSTANCE = new CarriersUpdatedLogger();

    CarriersUpdatedLogger() {
    }

    @Override
    public final void run() {
        Logger.debug("Carriers updated successfully", new Object[0]);
    }
}
