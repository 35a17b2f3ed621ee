package app.notification;

import app.log.Logger;

/**
 * Logs the error from cancelling the state notification. Nothing is rethrown from here.
 */
final class VpnStateErrorLogger<T> implements f.b.b0.f_2<Throwable> {
    public static final VpnStateErrorLogger INSTANCE = new VpnStateErrorLogger();

    VpnStateErrorLogger() {
    }

    @Override
    public final void a(Throwable throwable) {
        Logger.log(throwable);
    }
}
