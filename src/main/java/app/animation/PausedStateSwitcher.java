package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

/**
 * Steady switcher for a paused VPN. It reacts only to state-change events.
 */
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
        Maybe<Switcher> result;
        switch (getLastVpnState()) {
            case CONNECTED:
                result = Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
                return result;
            case IDLE:
            // IDLE is routed through the disconnecting switcher, not straight to off.
            case DISCONNECTING:
                result = Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
                return result;
            case CONNECTING:
            case RECONNECTING:
                result = Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
                return result;
            case ERROR:
                result = Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
                return result;
            case PAUSED:
                // Returning this keeps the paused animation going instead of restarting it.
                result = Maybe.just(this);
                return result;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
