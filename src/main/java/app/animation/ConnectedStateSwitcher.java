package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class ConnectedStateSwitcher extends Switcher.StateSwitcher {

    public ConnectedStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    @Override
    public f.b.j_2<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        f.b.j_2<Switcher> result;
        h.f0.d.j_2.b(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The next switcher depends on this switcher's last VPN state, not on the state carried by
        // the event.
        switch (getLastVpnState()) {
            case IDLE:
                result = f.b.j_2.a(new IdleStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
            // CONNECTING falls through to RECONNECTING, so both get the progress switcher.
            case CONNECTING:

            case RECONNECTING:
                result = f.b.j_2.a(new ProgressStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(ProgressStateSwitcher(lastVpnState))");
                return result;
            // Still connected: an empty result emits no new switcher, so the current one and its
            // animation stay.
            case CONNECTED:
                result = f.b.j_2.b();
                h.f0.d.j_2.a(result, "Maybe.empty()");
                return result;
            case ERROR:
                result = f.b.j_2.a(new ErrorStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(ErrorStateSwitcher(lastVpnState))");
                return result;
            case PAUSED:
                result = f.b.j_2.a(new PausedStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(PausedStateSwitcher(lastVpnState))");
                return result;
            case DISCONNECTING:
                result = f.b.j_2.a(new DisconnectingStateSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(Disconnecting\u2026teSwitcher(lastVpnState))");
                return result;
            // Reached only for a VpnState constant not listed above.
            default:
                throw new h.n_2();
        }
    }

    @Override
    public AnimationData getAnimationData() {
        return AnimationData.ConnectedAnimation.INSTANCE;
    }
}
