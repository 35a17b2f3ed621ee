/*
 * Divides an animator's duration by a fixed factor each time it starts.
 */
package app.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ScaleDurationListener extends AnimatorListenerAdapter {

    private final float scale;

    ScaleDurationListener(float scale) {
        this.scale = scale;
    }


    @Override
    public void onAnimationStart(Animator animator) {
        // The result is stored back, so each later start divides again: 300 ms becomes 150, then
        // 75, with a factor of 2. A zero factor yields Long.MAX_VALUE, and a negative one makes
        // setDuration throw.
        animator.setDuration((long) (animator.getDuration() / scale));
    }
}
