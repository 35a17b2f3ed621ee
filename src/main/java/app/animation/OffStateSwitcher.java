/*
 * Represents the resting off stage. Its animation data defaults to OffAnimation, but it can be
 * built with another value, such as an initialization animation. Once that initialization
 * animation finishes, it is replaced by a plain off switcher. On a VPN state change it either
 * stays put or moves to AnimationFinishedSwitcher, depending on the stored last VPN state.
 */
package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class OffStateSwitcher extends Switcher.StateSwitcher {

    /**
     * The initializer runs before the body of either constructor, so the two-argument
     * constructor's assignment overrides this default.
     */
    private AnimationData animationData = AnimationData.OffAnimation.INSTANCE;

    public OffStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
    }

    public OffStateSwitcher(VpnState lastVpnState, AnimationData animationData) {
        this(lastVpnState);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(lastVpnState, "lastVpnState");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(animationData, "animationData");
        this.animationData = animationData;
    }

    @Override
    public AnimationData getAnimationData() {
        return this.animationData;
    }

    @Override
    public io.reactivex.Maybe<Switcher> processEvent(StateMachineInputEvent stateMachineInputEvent) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stateMachineInputEvent, "stateMachineInputEvent");
        // The shortcut applies only when both conditions hold: an animation-finished event, and
        // current data that is an InitializationAnimation. Every other event goes to the
        // superclass.
        if (!(stateMachineInputEvent instanceof StateMachineInputEvent.AnimationFinishedEvent) || !(getAnimationData() instanceof AnimationData.InitializationAnimation)) {
            return super.processEvent(stateMachineInputEvent);
        }
        // The replacement carries OffAnimation, so a second finished event no longer matches the
        // check above. For example, init finishes, then plain off is shown, then later events
        // follow the normal path.
        io.reactivex.Maybe result = io.reactivex.Maybe.just(new OffStateSwitcher(getLastVpnState(), AnimationData.OffAnimation.INSTANCE));
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(OffStateSwitc\u2026tVpnState, OffAnimation))");
        return result;
    }

    @Override
    public io.reactivex.Maybe<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        io.reactivex.Maybe result;
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The choice uses the stored last VPN state, not the state inside the event.
        switch (getLastVpnState()) {
            // IDLE and ERROR give an empty Maybe, so the off switcher stays current and nothing
            // new is emitted.
            case IDLE:
            case ERROR:
                result = io.reactivex.Maybe.empty();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.empty()");
                return result;
            case CONNECTED:
            case PAUSED:
            case CONNECTING:

            case RECONNECTING:
            case DISCONNECTING:
                // The five active or in-progress states all lead to the same next switcher, which
                // receives the stored state. Any value outside the listed cases throws.
                result = io.reactivex.Maybe.just(new AnimationFinishedSwitcher(getLastVpnState()));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "Maybe.just(OffToProgress\u2026teSwitcher(lastVpnState))");
                return result;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
