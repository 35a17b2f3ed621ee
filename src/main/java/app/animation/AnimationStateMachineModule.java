package app.animation;

import app.dashboard.model.AnimationStateMachine;

public final class AnimationStateMachineModule {

    public AnimationStateMachine createStateMachine() {
        // Bit 0 of the mask makes the constructor ignore the null switcher and start from idle.
        return new AnimationStateMachineImpl(null, 1, null);
    }
}
