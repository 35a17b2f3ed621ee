package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class DisconnectingStateSwitcher extends Switcher.StateSwitcher {

    public DisconnectingStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    @Override
    public f.b.j_2<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        f.b.j_2 result;
        h.f0.d.j_2.b(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The next switcher depends on the stored last state, not on the event's state.
        switch (getLastVpnState()) {
            // Still disconnecting: returns this same switcher, so its animation is emitted again.
            case DISCONNECTING:
                result = f.b.j_2.a(this);
                h.f0.d.j_2.a(result, "Maybe.just(this)");
                return result;
            case PAUSED:
                result = f.b.j_2.a(new PausedStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(PausedStateSwitcher(lastVpnState))");
                return result;
            // Every other state, including CONNECTED and ERROR, falls back to the idle switcher.
            default:
                result = f.b.j_2.a(new IdleStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.DisconnectingAnimation.INSTANCE;
    }
}
