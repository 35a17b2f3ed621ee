package app.notification;

import app.log.Logger;

/**
 * Logs the error from showing the high-risk notification. Nothing is rethrown from here.
 */
final class HighRiskErrorLogger<T> implements f.b.b0.f_2<Throwable> {
    public static final HighRiskErrorLogger INSTANCE = new HighRiskErrorLogger();

    HighRiskErrorLogger() {
    }

    @Override
    public final void a(Throwable throwable) {
        Logger.log(throwable);
    }
}
