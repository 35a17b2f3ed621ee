/*
 * Static helpers that take their receiver as the first argument, rejecting nulls before
 * delegating. Plain view fades and grouping pass straight to Animators; the rest drive Lottie
 * views (speed, asset playback, preloading, a one-shot completion callback) or start a view
 * animation loaded from a resource. scale attaches a listener that shortens the duration when the
 * animator starts, so it must be applied before start to take effect on that run.
 */
package app.animations;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Collection;

public final class ButtonAnimator {
    /**
     * The duration is divided when the animator starts, not now: a factor of 2 turns 300 ms into
     * 150 ms, and a factor below 1 lengthens the run.
     */
    public static final Animator scale(Animator animator, float factor) {
        Intrinsics.checkParameterIsNotNull(animator, "$this$scale");
        animator.addListener(new ScaleDurationListener(factor));
        return animator;
    }

    public static final Animator show(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$show");
        Animator show = Animators.show(view);
        Intrinsics.checkExpressionValueIsNotNull(show, "Animators.show(this)");
        return show;
    }

    public static final Animator hide(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$this$hide");
        Animator hide = Animators.hide(view);
        Intrinsics.checkExpressionValueIsNotNull(hide, "Animators.hide(this)");
        return hide;
    }

    public static final Animator together(Collection<? extends Animator> collection) {
        Intrinsics.checkParameterIsNotNull(collection, "$this$together");
        Animator together = Animators.together((Collection<Animator>) collection);
        Intrinsics.checkExpressionValueIsNotNull(together, "Animators.together(this)");
        return together;
    }

    /**
     * Returns the same view so further calls can be chained on it.
     */
    public static final LottieAnimationView animationScale(final LottieAnimationView lottieAnimationView, float speed) {
        Intrinsics.checkParameterIsNotNull(lottieAnimationView, "$this$animationScale");
        lottieAnimationView.setSpeed(speed);
        return lottieAnimationView;
    }

    public static final void playLottieAnimation(LottieAnimationView lottieAnimationView, String animation) {
        Intrinsics.checkParameterIsNotNull(lottieAnimationView, "$this$play");
        Intrinsics.checkParameterIsNotNull(animation, "animation");
        // The string is taken as an asset file name and loaded before playback begins.
        lottieAnimationView.setAnimation(animation);
        lottieAnimationView.playAnimation();
    }

    public static final void playAnimationResource(View view, int animationRes) {
        Intrinsics.checkParameterIsNotNull(view, "$this$play");
        // The animation is loaded through the view's own context, so the resource id must resolve
        // in that context's resources.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationRes));
    }

    /**
     * The action runs on the first of cancel, end or repeat, so for a looping view it fires after
     * the first loop rather than when playback stops.
     */
    public static final LottieAnimationView oneTimeEndListener(final LottieAnimationView lottieAnimationView, final Function1<? super LottieAnimationView, Unit> action) {
        Intrinsics.checkParameterIsNotNull(lottieAnimationView, "$this$oneTimeEndListener");
        Intrinsics.checkParameterIsNotNull(action, "action");
        lottieAnimationView.addAnimatorListener(new ActionAnimatorListener(new Function1<ActionAnimatorListener, Unit>() {
            @Override
            public final Unit invoke(ActionAnimatorListener listener) {
                onAnimationDone(listener);
                return Unit.INSTANCE;
            }

            public final void onAnimationDone(ActionAnimatorListener listener) {
                Intrinsics.checkParameterIsNotNull(listener, "it");
                // Detach after the first callback so the action runs only once
                lottieAnimationView.removeAnimatorListener(listener);
                action.invoke(lottieAnimationView);
            }
        }));
        return lottieAnimationView;
    }

    public static final void preCacheLottieAnimations(Context context, String... animations) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(animations, "animations");
        // An empty argument list loads nothing.
        for (String animation : animations) {
            // The returned task is dropped; the call only starts loading so Lottie's composition
            // cache holds the asset before a later setAnimation asks for it.
            com.airbnb.lottie.LottieCompositionFactory.fromAsset(context, animation);
        }
    }
}
