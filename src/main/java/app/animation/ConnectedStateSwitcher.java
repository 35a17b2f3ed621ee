/*
 * Represents the connected stage of the dashboard animation: it reports the connected animation
 * and, on a VPN state change, chooses the next switcher from its stored last VPN state. Each new
 * switcher is built with that same stored state. Returning an empty Maybe leaves the state
 * machine's current switcher in place, because its flatMapMaybe step emits nothing for it.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ConnectedStateSwitcher extends Switcher.StateSwitcher {

    public ConnectedStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    @Override
    public io.reactivex.Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        io.reactivex.Maybe<Switcher> result;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The branch is chosen from the stored last VPN state, not from the event argument, which
        // is only null-checked here. For example, a switcher built with ERROR moves to
        // ErrorStateSwitcher whatever state the event carries.
        switch (getLastVpnState()) {
            case IDLE:
                result = io.reactivex.Maybe.just(new IdleStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
            // CONNECTING has no body and falls through, so CONNECTING and RECONNECTING both lead
            // to the progress switcher.
            case CONNECTING:

            case RECONNECTING:
                result = io.reactivex.Maybe.just(new ProgressStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(ProgressStateSwitcher(lastVpnState))");
                return result;
            // Staying connected yields an empty Maybe rather than this, so no duplicate
            // ConnectedAnimation is emitted downstream.
            case CONNECTED:
                result = io.reactivex.Maybe.empty();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.empty()");
                return result;
            case ERROR:
                result = io.reactivex.Maybe.just(new ErrorStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(ErrorStateSwitcher(lastVpnState))");
                return result;
            case PAUSED:
                result = io.reactivex.Maybe.just(new PausedStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(PausedStateSwitcher(lastVpnState))");
                return result;
            case DISCONNECTING:
                result = io.reactivex.Maybe.just(new DisconnectingStateSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
            // Any VpnState value outside the cases above throws, so a new enum constant needs its
            // own branch here.
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ConnectedAnimation.INSTANCE;
    }
}
