package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

/**
 * Initial switcher. It maps the first known state straight to a settled switcher.
 */
public final class ActiveStateChangeSwitcher extends Switcher.StateSwitcher {

    public ActiveStateChangeSwitcher(VpnState vpnState) {
        super(vpnState);
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.InitializationAnimation.INSTANCE;
    }

    @Override
    public Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        Maybe<Switcher> result;
        switch (getLastVpnState()) {
            // Goes directly to connected, with no progress-to-connected transition.
            case CONNECTED:
                result = Maybe.just(new ConnectedStateSwitcher(getLastVpnState()));
                return result;
            case PAUSED:
                result = Maybe.just(new PausedStateSwitcher(getLastVpnState()));
                return result;
            case ERROR:
            case IDLE:
                // Passes this switcher's initialization animation data on, so off starts from that
                // animation.
                result = Maybe.just(new OffStateSwitcher(getLastVpnState(), getAnimationData()));
                return result;
            case CONNECTING:
            case RECONNECTING:
                result = Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
                return result;
            case DISCONNECTING:
                result = Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
                return result;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
