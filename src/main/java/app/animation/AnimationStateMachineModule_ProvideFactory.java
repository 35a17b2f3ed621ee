package app.animation;

import app.dashboard.model.ConnectionState;

public final class AnimationStateMachineModule_ProvideFactory {

    /**
     * Static entry point. Each call asks the module for a newly built state machine.
     */
    public static ConnectionState provideStateMachine(AnimationStateMachineModule module) {
        ConnectionState stateMachine = module.createStateMachine();
        dagger.internal.Preconditions.checkNotNull(stateMachine, "Cannot return null from a non-@Nullable @Provides method");
        return stateMachine;
    }
}
