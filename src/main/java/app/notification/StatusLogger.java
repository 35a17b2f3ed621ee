package app.notification;

import app.log.Logger;

import com.anchorfree.kraken.vpn.Status;

/**
 * Logs each connection status as it arrives. It has no other effect.
 */
final class StatusLogger<T> implements f.b.b0.f_2<Status> {
    public static final StatusLogger INSTANCE = new StatusLogger();

    StatusLogger() {
    }

    @Override
    public final void a(Status status) {
        Logger.log("State changed " + status, new Object[0]);
    }
}
