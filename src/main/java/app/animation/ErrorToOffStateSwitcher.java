/*
 * Plays the error-to-off transition animation and, once that animation reports it has finished,
 * hands over to the off switcher with the same stored VPN state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ErrorToOffStateSwitcher extends Switcher.TransitionSwitcher {

    public ErrorToOffStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ErrorToOffAnimation.INSTANCE;
    }

    /**
     * The finished event carries nothing that is used here. The one-argument OffStateSwitcher
     * constructor gives the next stage the default OffAnimation.
     */
    @Override
    public io.reactivex.Maybe<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(animationFinishedEvent, "animationFinishedEvent");
        io.reactivex.Maybe result = io.reactivex.Maybe.just(new OffStateSwitcher(getLastVpnState()));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(OffStateSwitcher(lastVpnState))");
        return result;
    }
}
