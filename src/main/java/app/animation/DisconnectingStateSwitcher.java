/*
 * Drives the disconnecting animation. On each VPN state change it looks at the stored last VPN
 * state and stays put, moves to paused, or drops to the idle switcher. Unlike the connected
 * switcher, it has no failing default branch.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class DisconnectingStateSwitcher extends Switcher.StateSwitcher {

    public DisconnectingStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    @Override
    public io.reactivex.Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        io.reactivex.Maybe result;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vpnStateChangedEvent, "vpnStateChangedEvent");
        switch (getLastVpnState()) {
            // Re-emits the same instance instead of an empty Maybe, so the state machine stores it
            // again and sends DisconnectingAnimation downstream once more.
            case DISCONNECTING:
                result = io.reactivex.Maybe.just(this);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(this)");
                return result;
            case PAUSED:
                result = io.reactivex.Maybe.just(new PausedStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(PausedStateSwitcher(lastVpnState))");
                return result;
            // Every other state ends in IdleStateSwitcher, including CONNECTED, CONNECTING and
            // ERROR, which then plays the transition to off.
            default:
                result = io.reactivex.Maybe.just(new IdleStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.DisconnectingAnimation.INSTANCE;
    }
}
