package app.dashboard.model;

import io.reactivex.ObservableTransformer;

/**
 * Stages link through getNext(); states() is keyed on StateMachineInputEvent and yields
 * AnimationData.
 */
public interface ConnectionState {
   ConnectionState getNext();

   ObservableTransformer<StateMachineInputEvent, AnimationData> states();
}
