/*
 * Turns the cancel and end events into one callback that fires only when an animation finishes
 * without being cancelled.
 */
package app.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

abstract class CancelAwareEndListener extends AnimatorListenerAdapter {

    /**
     * Never reset, so one cancel suppresses the callback for every later end on this listener.
     */
    private boolean cancelled = false;

    public abstract void onEndNotCancelled(Animator animation);

    @Override
    public final void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            onEndNotCancelled(animation);
        }
    }
}
