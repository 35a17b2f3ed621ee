package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ErrorToOffStateSwitcher extends Switcher.TransitionSwitcher {

    public ErrorToOffStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ErrorToOffAnimation.INSTANCE;
    }

    @Override
    public f.b.j_2<Switcher> handleTransitionEvent(StateMachineInputEvent.AnimationFinishedEvent animationFinishedEvent) {
        h.f0.d.j_2.b(animationFinishedEvent, "animationFinishedEvent");
        f.b.j_2 result = f.b.j_2.a(new OffStateSwitcher(getLastVpnState()));
        h.f0.d.j_2.a(result, "Maybe.just(OffStateSwitcher(lastVpnState))");
        return result;
    }
}
