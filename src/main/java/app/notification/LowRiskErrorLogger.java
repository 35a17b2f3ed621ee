package app.notification;

import app.log.Logger;

/**
 * Logs the error from showing the low-risk notification. Nothing is rethrown from here.
 */
final class LowRiskErrorLogger<T> implements f.b.b0.f_2<Throwable> {
    public static final LowRiskErrorLogger INSTANCE = new LowRiskErrorLogger();

    LowRiskErrorLogger() {
    }

    @Override
    public final void a(Throwable throwable) {
        Logger.log(throwable);
    }
}
