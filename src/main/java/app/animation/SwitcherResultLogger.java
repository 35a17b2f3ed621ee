/*
 * A shared stateless consumer that logs, at debug level, each switcher the state machine produces
 * after handling an event.
 */
package app.animation;

import app.logging.Logger;

final class SwitcherResultLogger implements io.reactivex.functions.Consumer<Switcher> {
    public static final SwitcherResultLogger instance = new SwitcherResultLogger();

    @Override
    public final void accept(Switcher it) {
        Logger.debug("<=====: " + it, new Object[0]);
    }
}
