/*
 * Shared stateless RxJava consumer that forwards each received Throwable to the app's debug logger
 * and does nothing else.
 */
package app.notification;

import app.logging.Logger;

final class LowRiskErrorLogger<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final LowRiskErrorLogger INSTANCE = new LowRiskErrorLogger();

    LowRiskErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        Logger.debug(throwable);
    }
}
