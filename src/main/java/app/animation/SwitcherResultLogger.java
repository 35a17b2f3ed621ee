package app.animation;

import app.core.logging.Logger;

/**
 * Logs each switcher produced from an event, after the event itself was logged.
 */
final class SwitcherResultLogger<T> implements f.b.b0.f_2<Switcher> {
    public static final SwitcherResultLogger instance = new SwitcherResultLogger();

    @Override
    public final void a(Switcher it) {
        Logger.debug("<=====: " + it, new Object[0]);
    }
}
