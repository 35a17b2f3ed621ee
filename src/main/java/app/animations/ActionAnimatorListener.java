package app.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import h.f0.c.l_2;
import h.f0.d.j_2;
import h.x;

/**
 * Sends cancel, end and repeat to one action and passes this listener along, so the action can
 * remove it. Android calls onAnimationEnd after a cancel, so a cancel runs the action twice unless
 * it removes the listener on the first call.
 */
public final class ActionAnimatorListener extends AnimatorListenerAdapter {
    private final l_2<ActionAnimatorListener, x> action;

    public ActionAnimatorListener(l_2<? super ActionAnimatorListener, x> action) {
        j_2.b(action, "action");
        this.action = (l_2<ActionAnimatorListener, x>) action;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        j_2.b(animator, "animation");
        super.onAnimationCancel(animator);
        this.action.a(this);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        j_2.b(animator, "animation");
        super.onAnimationEnd(animator);
        this.action.a(this);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        j_2.b(animator, "animation");
        super.onAnimationRepeat(animator);
        this.action.a(this);
    }
}
