/*
 * A transition switcher for the progress-to-connected animation; when that animation finishes, it
 * moves to the off, error or connected switcher depending on the last VPN state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;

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
        Switcher nextSwitcher;
        // Any state besides IDLE, DISCONNECTING and ERROR falls to the default, so PAUSED or
        // CONNECTING, for example, also ends on the connected switcher.
        switch (getLastVpnState()) {
            case IDLE:
            case DISCONNECTING:
                nextSwitcher = new OffStateSwitcher(getLastVpnState());
                break;
            case ERROR:
                nextSwitcher = new ErrorStateSwitcher(getLastVpnState());
                break;
            default:
                nextSwitcher = new ConnectedStateSwitcher(getLastVpnState());
                break;
        }
        return Maybe.just(nextSwitcher);
    }
}
