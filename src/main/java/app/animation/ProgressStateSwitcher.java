package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

/**
 * Steady switcher that runs the progress animation while the VPN is connecting or reconnecting.
 */
public final class ProgressStateSwitcher extends Switcher.StateSwitcher {

    public ProgressStateSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ProgressAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        Maybe<Switcher> result;
        switch (getLastVpnState()) {
            case CONNECTED:
                result = Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
                return result;
            case CONNECTING:
            case RECONNECTING:
                // Returning the same instance avoids restarting the progress animation on repeated
                // connecting states.
                result = Maybe.just(this);
                return result;
            case IDLE:
                // Unlike PausedStateSwitcher, IDLE here goes directly to the off placeholder.
                result = Maybe.just(new OffStateSwitcher(getLastVpnState()));
                return result;
            case DISCONNECTING:
                result = Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
                return result;
            case ERROR:
                result = Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
                return result;
            case PAUSED:
                result = Maybe.just(new PausedStateSwitcher(getLastVpnState()));
                return result;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
