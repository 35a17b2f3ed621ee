/*
 * Gets the state machine from the module and passes it through Dagger's non-null precondition, so
 * a null result fails here instead of reaching the injected users.
 */
package app.animation;

import app.dashboard.model.AnimationStateMachine;

public final class AnimationStateMachineModule_ProvideFactory {

    public static AnimationStateMachine provideStateMachine(AnimationStateMachineModule module) {
        AnimationStateMachine stateMachine = module.createStateMachine();
        dagger.internal.Preconditions.checkNotNull(stateMachine, "Cannot return null from a non-@Nullable @Provides method");
        return stateMachine;
    }
}
