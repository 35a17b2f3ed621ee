/*
 * A state switcher that shows the initialization animation and, on a VPN state change, picks the
 * next switcher from the last VPN state and passes that same state on to it.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Maybe;
import kotlin.NoWhenBranchMatchedException;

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
        // The next switcher is chosen from getLastVpnState(), not from the event's contents, and
        // each new switcher is built with that same state.
        switch (getLastVpnState()) {
            case CONNECTED:
                return Maybe.just(new ConnectedStateSwitcher(getLastVpnState()));
            case PAUSED:
                return Maybe.just(new PausedStateSwitcher(getLastVpnState()));
            case ERROR:
            case IDLE:
                // ERROR and IDLE both lead to the off switcher, which here also receives this
                // switcher's initialization animation data.
                return Maybe.just(new OffStateSwitcher(getLastVpnState(), getAnimationData()));
            case CONNECTING:
            case RECONNECTING:
                return Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
            case DISCONNECTING:
                return Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
