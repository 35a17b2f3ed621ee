/*
 * Logs each incoming UI event at debug level with an inbound arrow; accept casts, so an item that
 * is not a BaseUiEvent throws ClassCastException.
 */
package app.base;

import io.reactivex.functions.Consumer;

import architecture.flow.BaseUiEvent;

import app.logging.Logger;

final class EventLogger implements Consumer {
    public static final EventLogger INSTANCE = new EventLogger();

    public final void logEvent(BaseUiEvent event) {
        Logger.debug("----->: " + event, new Object[0]);

    }

    @Override
    public void accept(Object o) {
        logEvent((BaseUiEvent) o);
    }
}
