package app.animations;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;

import h.f0.c.l_2;
import h.f0.d.j_2;
import h.x;

import java.util.Collection;

public final class ButtonAnimator {
    /**
     * The new duration is set only when the animator starts, so until then getDuration() still
     * returns the old value.
     */
    public static final Animator scale(Animator animator, float factor) {
        j_2.b(animator, "$this$scale");
        animator.addListener(new ScaleDurationListener(factor));
        return animator;
    }

    public static final Animator show(View view) {
        j_2.b(view, "$this$show");
        Animator show = Animators.show(view);
        j_2.a((Object) show, "Animators.show(this)");
        return show;
    }

    public static final Animator hide(View view) {
        j_2.b(view, "$this$hide");
        Animator hide = Animators.hide(view);
        j_2.a((Object) hide, "Animators.hide(this)");
        return hide;
    }

    public static final Animator together(Collection<? extends Animator> collection) {
        j_2.b(collection, "$this$together");
        // The unchecked cast only widens the element type, and every element is already an
        // Animator.
        Animator together = Animators.together((Collection<Animator>) collection);
        j_2.a((Object) together, "Animators.together(this)");
        return together;
    }

    public static final LottieAnimationView animationScale(final LottieAnimationView lottieAnimationView, float speed) {
        j_2.b(lottieAnimationView, "$this$animationScale");
        lottieAnimationView.setSpeed(speed);
        return lottieAnimationView;
    }

    public static final void playLottieAnimation(LottieAnimationView lottieAnimationView, String animation) {
        j_2.b(lottieAnimationView, "$this$play");
        j_2.b(animation, "animation");
        lottieAnimationView.setAnimation(animation);
        lottieAnimationView.e();
    }

    /**
     * The resource is loaded with the view's own context and started right away on this view.
     */
    public static final void playAnimationResource(View view, int animationRes) {
        j_2.b(view, "$this$play");
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationRes));
    }

    /**
     * The action fires on the first cancel, end or repeat, since ActionAnimatorListener forwards
     * all three. A looping animation therefore triggers it after its first loop, not at its final
     * end.
     */
    public static final LottieAnimationView oneTimeEndListener(final LottieAnimationView lottieAnimationView, final l_2<? super LottieAnimationView, x> action) {
        j_2.b(lottieAnimationView, "$this$oneTimeEndListener");
        j_2.b(action, "action");
        lottieAnimationView.a(new ActionAnimatorListener(new l_2<ActionAnimatorListener, x>() {
            @Override
            public final x a(ActionAnimatorListener listener) {
                onAnimationDone(listener);
                return x.a;
            }

            public final void onAnimationDone(ActionAnimatorListener listener) {
                j_2.b(listener, "it");
                // Detach after the first callback so the action runs only once
                lottieAnimationView.b(listener);
                action.a(lottieAnimationView);
            }
        }));
        return lottieAnimationView;
    }

    /**
     * Each name is handled separately in the given order. With no names, the loop body never runs.
     */
    public static final void preCacheLottieAnimations(Context context, String... animations) {
        j_2.b(context, "context");
        j_2.b(animations, "animations");
        for (String animation : animations) {
            com.airbnb.lottie.e_2.a(context, animation);
        }
    }
}
