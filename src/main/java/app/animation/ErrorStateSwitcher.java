/*
 * Shows the error animation and leaves the error stage on any VPN state change whose stored last
 * state is not ERROR. It does so through a transition switcher that later settles on off. If the
 * stored state is still ERROR, the result is empty and the error switcher stays current.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ErrorStateSwitcher extends Switcher.StateSwitcher {

    public ErrorStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ErrorAnimation.INSTANCE;
    }

    @Override
    public io.reactivex.Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        io.reactivex.Maybe result;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vpnStateChangedEvent, "vpnStateChangedEvent");
        // Six of the seven listed states share one branch that plays the error-to-off transition.
        // ERROR stays put, and any value outside the list throws.
        switch (getLastVpnState()) {
            case IDLE:
            case PAUSED:
            case CONNECTING:

            case RECONNECTING:
            case DISCONNECTING:
            case CONNECTED:
                result = io.reactivex.Maybe.just(new ErrorToOffStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(ErrorToOffStateSwitcher(lastVpnState))");
                return result;
            // Empty means the state machine keeps this switcher and emits nothing new for the
            // event.
            case ERROR:
                io.reactivex.Maybe<Switcher> empty = io.reactivex.Maybe.empty();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(empty, "Maybe.empty()");
                return empty;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
