/*
 * Plays the disconnecting-to-off transition. Unlike the state switchers, it handles VPN state
 * changes itself by reading the event's own state, so a connect that starts mid-transition is not
 * lost. When the transition animation finishes, it moves to the off switcher with its stored last
 * state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class IdleStateSwitcher extends Switcher.TransitionSwitcher {

    public IdleStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    /**
     * VPN state events are intercepted before the superclass sees them. All other events, such as
     * animation-finished, go to the superclass handling.
     */
    @Override
    public io.reactivex.Maybe<Switcher> processEvent(StateMachineInputEvent stateMachineInputEvent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stateMachineInputEvent, "stateMachineInputEvent");
        if (stateMachineInputEvent instanceof StateMachineInputEvent.VpnStateChangedEvent) {
            return handleVpnStateChanged((StateMachineInputEvent.VpnStateChangedEvent) stateMachineInputEvent);
        }
        return super.processEvent(stateMachineInputEvent);
    }

    /**
     * The new switcher receives the event's state rather than the stored one. For example, a
     * CONNECTED event builds ConnectedStateSwitcher(CONNECTED) whatever state this switcher holds.
     */
    private io.reactivex.Maybe<Switcher> handleVpnStateChanged(StateMachineInputEvent.VpnStateChangedEvent event) {
        io.reactivex.Maybe<Switcher> result;
        switch (event.getState()) {
            case CONNECTED:
                result = io.reactivex.Maybe.just(new ConnectedStateSwitcher(event.getState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(ConnectedStateSwitcher(event.state))");
                return result;
            case CONNECTING:

            case RECONNECTING:
                result = io.reactivex.Maybe.just(new ProgressStateSwitcher(event.getState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(ProgressStateSwitcher(event.state))");
                return result;
            // Any other state, such as IDLE, ERROR, PAUSED or DISCONNECTING, is ignored, so the
            // transition keeps playing until it finishes.
            default:
                result = io.reactivex.Maybe.empty();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.empty()");
                return result;
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.DisconnectingToOffAnimation.INSTANCE;
    }

    /**
     * Ends the transition by moving to the off switcher, which uses the default OffAnimation
     * through its one-argument constructor.
     */
    @Override
    public io.reactivex.Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(animationFinishedEvent, "animationFinishedEvent");
        io.reactivex.Maybe result = io.reactivex.Maybe.just(new OffStateSwitcher(getLastVpnState()));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(OffStateSwitcher(lastVpnState))");
        return result;
    }
}
