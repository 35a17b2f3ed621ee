package app.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Passes a click on only when CLICK_DELAY ms have gone by since the last one passed, the same
 * window that smartClicks throttles with.
 */
final class SmartClickListener implements View.OnClickListener {
    private static final long CLICK_DELAY = ViewClickExtensionsKt.CLICK_DELAY;
    private final Function1<View, ?> listener;
    private long lastClick = -CLICK_DELAY;

    SmartClickListener(Function1<View, ?> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= CLICK_DELAY) {
            lastClick = now;
            listener.invoke(view);
        }
    }
}
