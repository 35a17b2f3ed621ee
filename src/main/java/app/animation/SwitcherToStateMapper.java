package app.animation;

import app.dashboard.model.AnimationData;

final class SwitcherToStateMapper<T, R> implements f.b.b0.k_2<Switcher, AnimationData> {
    public static final SwitcherToStateMapper instance = new SwitcherToStateMapper();

    SwitcherToStateMapper() {
    }

    /**
     * Each switcher emitted downstream is turned into the animation data it reports.
     */
    public final AnimationData apply(Switcher it) {
        h.f0.d.j_2.b(it, "it");
        return it.getAnimationData();
    }
}
