/*
 * Shared stateless RxJava consumer that passes any Throwable it receives to the app's debug logger
 * and has no other effect.
 */
package app.notification;

import app.logging.Logger;

final class HighRiskErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final HighRiskErrorLogger INSTANCE = new HighRiskErrorLogger();

    HighRiskErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.debug(throwable);
    }
}
