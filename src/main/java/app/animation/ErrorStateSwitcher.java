package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ErrorStateSwitcher extends Switcher.StateSwitcher {

    public ErrorStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ErrorAnimation.INSTANCE;
    }

    @Override
    public f.b.j_2<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        f.b.j_2 result;
        h.f0.d.j_2.b(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The next switcher depends on the stored last state, not on the event.
        switch (getLastVpnState()) {
            // Any state other than ERROR starts the error-to-off transition.
            case IDLE:
            case PAUSED:
            case CONNECTING:

            case RECONNECTING:
            case DISCONNECTING:
            case CONNECTED:
                result = f.b.j_2.a(new ErrorToOffStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(ErrorToOffStateSwitcher(lastVpnState))");
                return result;
            // Still in error: an empty result keeps this switcher and its animation.
            case ERROR:
                f.b.j_2<Switcher> empty = f.b.j_2.b();
                h.f0.d.j_2.a(empty, "Maybe.empty()");
                return empty;
            default:
                throw new h.n_2();
        }
    }
}
