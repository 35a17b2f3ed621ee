/*
 * Shared stateless RxJava consumer that logs each incoming VPN status, putting the status's string
 * form into the debug message.
 */
package app.notification;

import app.logging.Logger;

import com.anchorfree.kraken.vpn.Status;

final class StatusLogger<T> implements io.reactivex.functions.Consumer<Status> {
    public static final StatusLogger INSTANCE = new StatusLogger();

    StatusLogger() {
    }

    @Override
    public final void accept(Status status) {
        Logger.debug("State changed " + status);
    }
}
