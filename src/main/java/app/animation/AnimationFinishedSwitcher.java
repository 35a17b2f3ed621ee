/*
 * A transition switcher for the off-to-progress animation that, when that animation finishes,
 * routes to the next switcher based on the last VPN state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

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
        // Only CONNECTED, IDLE and ERROR get their own targets; any other state, such as
        // CONNECTING or PAUSED, falls to the default and stays on the progress switcher.
        switch (getLastVpnState()) {
            case CONNECTED:
                return Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
            case IDLE:
                return Maybe.just(new OffStateSwitcher(getLastVpnState()));
            case ERROR:
                return Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
            default:
                return Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
        }
    }
}
