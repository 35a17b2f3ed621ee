/*
 * Turns each switcher emitted by the state machine into the animation data it reports. It is used
 * as the final map step through one shared instance.
 */
package app.animation;

import app.dashboard.model.AnimationData;

final class SwitcherToStateMapper implements io.reactivex.functions.Function<Switcher, AnimationData> {
    public static final SwitcherToStateMapper instance = new SwitcherToStateMapper();

    SwitcherToStateMapper() {
    }

    public final AnimationData apply(Switcher it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getAnimationData();
    }
}
