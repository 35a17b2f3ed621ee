/*
 * Shared stateless RxJava consumer that writes a fixed debug line whenever a Boolean arrives,
 * without reading the value.
 */
package app.notification;

import app.logging.Logger;

final class CloseLogger<T> implements io.reactivex.functions.Consumer<Boolean> {
    public static final CloseLogger INSTANCE = new CloseLogger();

    CloseLogger() {
    }

    @Override
    public final void accept(Boolean value) {
        Logger.debug("Close current notification");
    }
}
