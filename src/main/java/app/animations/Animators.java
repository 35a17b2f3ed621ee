/*
 * Builds alpha fades that also switch a view's visibility, and merges animators into one set that
 * plays them in parallel. show and hide return an inert animator when the view is already in the
 * target state, so callers can always start or combine the result.
 */
package app.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.Collection;

public class Animators {

    public static Animator hide(final View view) {
        if (view.getVisibility() == View.INVISIBLE || view.getVisibility() == View.GONE) {
            // An int animator from 1 to 1 with no target, so starting it changes nothing.
            return ObjectAnimator.ofInt(1, 1);
        }

        view.setVisibility(View.VISIBLE);

        final float startAlpha = view.getAlpha();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 0f);
        // Only a completed fade hides the view and restores its alpha: 0.8 fades to 0, then the
        // view becomes INVISIBLE at 0.8; a cancel leaves it visible at the partial alpha.
        animator.addListener(new CancelAwareEndListener() {
            @Override
            public void onEndNotCancelled(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(startAlpha);
            }
        });
        return animator;
    }

    public static Animator show(final View view) {

        if (view.getVisibility() == View.VISIBLE) {
            return ObjectAnimator.ofInt(1, 1);
        }

        view.setVisibility(View.VISIBLE);
        // Alpha is zeroed before the fade starts so the view does not flash at its old opacity.
        view.setAlpha(0f);
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
    }

    public static Animator together(Collection<Animator> animators) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        return animatorSet;
    }
}
