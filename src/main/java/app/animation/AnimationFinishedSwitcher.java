package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

/**
 * Transition played when leaving the off state. Once the off-to-progress animation ends, it picks
 * the next switcher from the last VPN state.
 */
public final class AnimationFinishedSwitcher extends Switcher.TransitionSwitcher {

    public AnimationFinishedSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.OffToProgressAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        Maybe<Switcher> result;
        switch (getLastVpnState()) {
            case CONNECTED:
                result = Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
                return result;
            case IDLE:
                result = Maybe.just(new OffStateSwitcher(getLastVpnState()));
                return result;
            case ERROR:
                result = Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
                return result;
            default:
                result = Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
                return result;
        }
    }
}
