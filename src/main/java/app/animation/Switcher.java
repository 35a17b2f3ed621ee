package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

/**
 * One stage of the animation state machine. Every VPN state event is stored as the last VPN state
 * before the stage decides, so the stages switch on getLastVpnState(). A state stage answers VPN
 * state events, a transition stage waits for its animation to finish.
 */
public abstract class Switcher {
    private VpnState lastVpnState;

    public Switcher(VpnState lastVpnState) {
        this.lastVpnState = lastVpnState;
    }

    public final VpnState getLastVpnState() {
        return lastVpnState;
    }

    public abstract AnimationData getAnimationData();

    public abstract Maybe<Switcher> processEvent(StateMachineInputEvent event);

    public final Maybe<Switcher> handleEvent(StateMachineInputEvent event) {
        if (event instanceof StateMachineInputEvent.VpnStateChangedEvent) {
            lastVpnState = ((StateMachineInputEvent.VpnStateChangedEvent) event).getState();
        }
        return processEvent(event);
    }

    public abstract static class StateSwitcher extends Switcher {
        public StateSwitcher(VpnState lastVpnState) {
            super(lastVpnState);
        }

        public abstract Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent);

        @Override
        public Maybe<Switcher> processEvent(StateMachineInputEvent event) {
            if (event instanceof StateMachineInputEvent.VpnStateChangedEvent) {
                return handleStateEvent((StateMachineInputEvent.VpnStateChangedEvent) event);
            }
            return Maybe.empty();
        }
    }

    public abstract static class TransitionSwitcher extends Switcher {
        public TransitionSwitcher(VpnState lastVpnState) {
            super(lastVpnState);
        }

        public abstract Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent);

        @Override
        public Maybe<Switcher> processEvent(StateMachineInputEvent event) {
            if (event instanceof StateMachineInputEvent.AnimationFinishedEvent) {
                return handleTransitionEvent((StateMachineInputEvent.AnimationFinishedEvent) event);
            }
            return Maybe.empty();
        }
    }
}
