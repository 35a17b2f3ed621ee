/*
 * Shared stateless consumer that passes any Throwable it receives straight to the app's debug
 * logger and does nothing else.
 */
package app.notification;

import app.logging.Logger;

final class VpnStateErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final VpnStateErrorLogger INSTANCE = new VpnStateErrorLogger();

    VpnStateErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.debug(throwable);
    }
}
