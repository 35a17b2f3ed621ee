package app.notification;

import app.log.Logger;

/**
 * Logs when the show-notifications flag emits. The value itself is not read.
 */
final class CloseLogger<T> implements f.b.b0.f_2<Boolean> {
    public static final CloseLogger INSTANCE = new CloseLogger();

    CloseLogger() {
    }

    @Override
    public final void a(Boolean value) {
        Logger.log("Close current notification", new Object[0]);
    }
}
