package app.dashboard.model;

import io.reactivex.ObservableTransformer;

/**
 * copy() gives a fresh machine at the same stage; states() is keyed on StateMachineInputEvent and yields
 * AnimationData.
 */
public interface AnimationStateMachine {
   AnimationStateMachine copy();

   ObservableTransformer<StateMachineInputEvent, AnimationData> states();
}
