/*
 * Wraps one callback as an Android animator listener: the stored action runs on cancel, on end and
 * on every repeat, and receives this listener as its argument. Passing itself lets the action
 * detach the listener from the animator it was added to, which is how a one-shot callback is built
 * on top of it.
 */
package app.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ActionAnimatorListener extends AnimatorListenerAdapter {
    private final Function1<ActionAnimatorListener, Unit> action;

    public ActionAnimatorListener(Function1<? super ActionAnimatorListener, Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // The cast only narrows the accepted argument type, which holds because the action is only
        // ever invoked with this listener.
        this.action = (Function1<ActionAnimatorListener, Unit>) action;
    }

    /**
     * Android calls onAnimationEnd right after onAnimationCancel, so a listener still attached
     * runs the action twice for one cancel.
     */
    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        super.onAnimationCancel(animator);
        this.action.invoke(this);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        super.onAnimationEnd(animator);
        this.action.invoke(this);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animation");
        super.onAnimationRepeat(animator);
        this.action.invoke(this);
    }
}
