package app.animation;

import app.dashboard.model.AnimationData;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

public final class OffStateSwitcher extends Switcher.StateSwitcher {

    /**
     * Plain off animation unless the two-argument constructor picks another one.
     */
    private AnimationData animationData = AnimationData.OffAnimation.INSTANCE;

    public OffStateSwitcher(VpnState lastVpnState) {
        super(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
    }

    /**
     * Lets the caller start off with a different animation, such as the initialization animation.
     */
    public OffStateSwitcher(VpnState lastVpnState, AnimationData animationData) {
        this(lastVpnState);
        h.f0.d.j_2.b(lastVpnState, "lastVpnState");
        h.f0.d.j_2.b(animationData, "animationData");
        this.animationData = animationData;
    }

    @Override
    public AnimationData getAnimationData() {
        return this.animationData;
    }

    @Override
    public f.b.j_2<Switcher> processEvent(StateMachineInputEvent stateMachineInputEvent) {
        h.f0.d.j_2.b(stateMachineInputEvent, "stateMachineInputEvent");
        // Only a finished animation while the initialization animation is showing is handled here.
        // Every other event goes to the parent.
        if (!(stateMachineInputEvent instanceof StateMachineInputEvent.AnimationFinishedEvent) || !(getAnimationData() instanceof AnimationData.InitializationAnimation)) {
            return super.processEvent(stateMachineInputEvent);
        }
        // After initialization finishes, swap to the plain off animation with the same last state.
        f.b.j_2 result = f.b.j_2.a(new OffStateSwitcher(getLastVpnState(), AnimationData.OffAnimation.INSTANCE));
        h.f0.d.j_2.a(result, "Maybe.just(OffStateSwitc\u2026tVpnState, OffAnimation))");
        return result;
    }

    @Override
    public f.b.j_2<Switcher> handleStateEvent(StateMachineInputEvent.VpnStateChangedEvent vpnStateChangedEvent) {
        f.b.j_2 result;
        h.f0.d.j_2.b(vpnStateChangedEvent, "vpnStateChangedEvent");
        // The next switcher depends on the stored last state, not on the event's state.
        switch (getLastVpnState()) {
            // IDLE or ERROR: an empty result keeps this switcher in place.
            case IDLE:
            case ERROR:
                result = f.b.j_2.b();
                h.f0.d.j_2.a(result, "Maybe.empty()");
                return result;
            case CONNECTED:
            case PAUSED:
            case CONNECTING:

            case RECONNECTING:
            case DISCONNECTING:
                result = f.b.j_2.a(new AnimationFinishedSwitcher(getLastVpnState()));
                h.f0.d.j_2.a(result, "Maybe.just(OffToProgress\u2026teSwitcher(lastVpnState))");
                return result;
            default:
                throw new h.n_2();
        }
    }
}
