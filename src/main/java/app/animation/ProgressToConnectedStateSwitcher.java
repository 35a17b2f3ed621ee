package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

/**
 * Plays progress-to-connected, then settles according to the state reached while the animation
 * ran.
 */
public final class ProgressToConnectedStateSwitcher extends Switcher.TransitionSwitcher {

    public ProgressToConnectedStateSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ProgressToConnectedAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        Switcher offStateSwitcherPlaceholder;
        Maybe<Switcher> result;
        // If the VPN dropped mid-animation, this lands on off or error. Every other state, even
        // CONNECTING, becomes connected.
        switch (getLastVpnState()) {
            case IDLE:
            case DISCONNECTING:
                offStateSwitcherPlaceholder = new OffStateSwitcher(getLastVpnState());
                break;
            case ERROR:
                offStateSwitcherPlaceholder = new ErrorStateSwitcher(getLastVpnState());
                break;
            default:
                offStateSwitcherPlaceholder = new ConnectedStateSwitcher(getLastVpnState());
                break;
        }
        result = Maybe.just(offStateSwitcherPlaceholder);
        return result;
    }
}
