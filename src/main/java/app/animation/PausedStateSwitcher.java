/*
 * A state switcher for the paused animation that maps each VPN state change to a next switcher,
 * using transition switchers where an animation bridges the change.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

public final class PausedStateSwitcher extends Switcher.StateSwitcher {

    public PausedStateSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.PausedAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        switch (getLastVpnState()) {
            case CONNECTED:
                return Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
            // IDLE is grouped with DISCONNECTING, so leaving pause for IDLE goes to the
            // disconnecting switcher instead of straight to off.
            case IDLE:
            case DISCONNECTING:
                return Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
            case CONNECTING:
            case RECONNECTING:
                return Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
            case ERROR:
                return Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
            // Staying PAUSED returns this same instance, so no new switcher is created.
            case PAUSED:
                return Maybe.just(this);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
