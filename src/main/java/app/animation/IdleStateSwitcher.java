package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class IdleStateSwitcher extends Switcher.TransitionSwitcher {

    public IdleStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    @Override
    public f.b.j_2<Switcher> processEvent(StateMachineInputEvent stateMachineInputEvent) {
        h.f0.d.j_2.b(stateMachineInputEvent, "stateMachineInputEvent");
        if (stateMachineInputEvent instanceof StateMachineInputEvent.VpnStateChangedEvent) {
            return handleVpnStateChanged((StateMachineInputEvent.VpnStateChangedEvent) stateMachineInputEvent);
        }
        return super.processEvent(stateMachineInputEvent);
    }

    /**
     * Unlike the state switchers, this one reads the new state from the event itself.
     */
    private f.b.j_2<Switcher> handleVpnStateChanged(StateMachineInputEvent.VpnStateChangedEvent event) {
        f.b.j_2<Switcher> result;
        switch (event.getState()) {
            case CONNECTED:
                result = f.b.j_2.a(new ConnectedStateSwitcher(event.getState()));
                h.f0.d.j_2.a(result, "Maybe.just(ConnectedStateSwitcher(event.state))");
                return result;
            case CONNECTING:

            case RECONNECTING:
                result = f.b.j_2.a(new ProgressStateSwitcher(event.getState()));
                h.f0.d.j_2.a(result, "Maybe.just(ProgressStateSwitcher(event.state))");
                return result;
            // IDLE, ERROR, PAUSED and DISCONNECTING give an empty result, so the idle transition
            // keeps playing.
            default:
                result = f.b.j_2.b();
                h.f0.d.j_2.a(result, "Maybe.empty()");
                return result;
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.DisconnectingToOffAnimation.INSTANCE;
    }

    /**
     * When the animation finishes, go to off, keeping the state this switcher was created with.
     */
    @Override
    public f.b.j_2<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        h.f0.d.j_2.b(animationFinishedEvent, "animationFinishedEvent");
        f.b.j_2 result = f.b.j_2.a(new OffStateSwitcher(getLastVpnState()));
        h.f0.d.j_2.a(result, "Maybe.just(OffStateSwitcher(lastVpnState))");
        return result;
    }
}
