/*
 * A state switcher for the progress animation that stays in place while the VPN is connecting or
 * reconnecting and otherwise hands off to the switcher matching the new state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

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
        switch (getLastVpnState()) {
            // CONNECTED and ERROR go to transition switchers that wait for an animation-finished
            // event, rather than straight to a resting switcher.
            case CONNECTED:
                return Maybe.just(new ProgressToConnectedStateSwitcher(getLastVpnState()));
            case CONNECTING:
            case RECONNECTING:
                // Returning this keeps the same instance for repeated CONNECTING or RECONNECTING
                // events.
                return Maybe.just(this);
            case IDLE:
                return Maybe.just(new OffStateSwitcher(getLastVpnState()));
            case DISCONNECTING:
                return Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
            case ERROR:
                return Maybe.just(new ProgressToErrorStateSwitcher(getLastVpnState()));
            case PAUSED:
                return Maybe.just(new PausedStateSwitcher(getLastVpnState()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
