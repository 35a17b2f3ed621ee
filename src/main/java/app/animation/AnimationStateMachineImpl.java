package app.animation;

import app.core.logging.Logger;
import app.dashboard.model.AnimationData;
import app.dashboard.model.AnimationStateMachine;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

@h.m_2(bv = {1, 0, 3}, d1 = "\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\b\u0010\b\u001a\u00020\u0000H\u0016J\u0014\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\nH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0080\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004¨\u0006\r", d2 = {"Lcom/anchorfree/hssanimationstatemachinev1/AnimationStateMachineImpl;", "Lcom/anchorfree/vpndashboard/presenter/AnimationStateMachine;", "stateSwitcher", "Lcom/anchorfree/hssanimationstatemachinev1/Switcher;", "(Lcom/anchorfree/hssanimationstatemachinev1/Switcher;)V", "getStateSwitcher$hss_animation_state_machine_v1_release", "()Lcom/anchorfree/hssanimationstatemachinev1/Switcher;", "setStateSwitcher$hss_animation_state_machine_v1_release", "copy", "transform", "Lio/reactivex/ObservableTransformer;", "Lcom/anchorfree/vpndashboard/presenter/StateMachineInputEvent;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData;", "hss-animation-state-machine-v1_release"}, k = 1, mv = {1, 1, 15})
public final class AnimationStateMachineImpl implements AnimationStateMachine {
    private app.animation.Switcher stateSwitcher;

    @java.lang.Override()
    public app.animation.AnimationStateMachineImpl copy() {
        return new app.animation.AnimationStateMachineImpl(app.animation.AnimationStateMachineImpl.this.getStateSwitcher());
    }

    @java.lang.Override()
    public f.b.q<app.dashboard.model.StateMachineInputEvent, app.dashboard.model.AnimationData> transform() {
        return new f.b.q<StateMachineInputEvent, AnimationData>() {
            @Override
            public final f.b.m_2<AnimationData> a(f.b.m_2<StateMachineInputEvent> upstream) {
                h.f0.d.j_2.b(upstream, "upstream");
                return upstream.c(new f.b.b0.f_2<StateMachineInputEvent>() {
                    @Override
                    public final void a(StateMachineInputEvent event) {
                        Logger.debug("=====>: " + AnimationStateMachineImpl.this.getStateSwitcher() + " :: Event: " + event, new Object[0]);
                    }
                }).g(new f.b.b0.k_2<StateMachineInputEvent, f.b.j_2<Switcher>>() {
                    @Override
                    public final f.b.j_2<Switcher> apply(StateMachineInputEvent it) {
                        h.f0.d.j_2.b(it, "it");
                        return AnimationStateMachineImpl.this.getStateSwitcher().handleEvent(it);
                    }
                }).c(SwitcherResultLogger.instance).c(new f.b.b0.f_2<Switcher>() {
                    @Override
                    public final void a(Switcher switcher) {
                        h.f0.d.j_2.a(switcher, "it");
                        AnimationStateMachineImpl.this.setStateSwitcher(switcher);
                    }
                }).i(SwitcherToStateMapper.instance);
            }
        };
    }

    public final app.animation.Switcher getStateSwitcher() {
        return stateSwitcher;
    }

    public final void setStateSwitcher(app.animation.Switcher stateSwitcher) {
        h.f0.d.j_2.b(stateSwitcher, "<set-?>");
        this.stateSwitcher = stateSwitcher;
    }

    public AnimationStateMachineImpl(app.animation.Switcher stateSwitcher) {
        super();
        h.f0.d.j_2.b(stateSwitcher, "stateSwitcher");
        this.stateSwitcher = stateSwitcher;
    }

    // Bit 0 of the mask selects the default switcher, starting from the idle VPN state
    public AnimationStateMachineImpl(app.animation.Switcher stateSwitcher, int defaultsMask, h.f0.d.g_2 marker) {
        this((defaultsMask & 1) != 0 ? new InitialStateSwitcher(VpnState.IDLE) : stateSwitcher);
    }
}
