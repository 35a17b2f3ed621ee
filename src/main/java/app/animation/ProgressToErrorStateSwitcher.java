/*
 * A transition switcher for the progress-to-error animation that, once the animation finishes,
 * moves on to the error-to-off switcher whatever the VPN state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

public final class ProgressToErrorStateSwitcher extends Switcher.TransitionSwitcher {

    public ProgressToErrorStateSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ProgressToErrorAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        // There is no branch on state here; the last state is only passed along to the next
        // switcher.
        return Maybe.just(new ErrorToOffStateSwitcher(getLastVpnState()));
    }
}
