package app.dashboard.model;

import f.b.q;

/**
 * Stages link through getNext(); states() is keyed on StateMachineInputEvent and yields
 * AnimationData.
 */
public interface ConnectionState {
   ConnectionState getNext();

   q<StateMachineInputEvent, AnimationData> states();
}
