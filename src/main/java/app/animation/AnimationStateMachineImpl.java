package app.animation;

import app.logging.Logger;
import app.dashboard.model.AnimationData;
import app.dashboard.model.AnimationStateMachine;
import app.dashboard.model.StateMachineInputEvent;
import com.anchorfree.kraken.vpn.VpnState;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\u0000 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\u0018\u00002\u00020\u0001B\u000f\u0012\b\b\u0002\u0010\u0002\u001a\u00020\u0003¢\u0006\u0002\u0010\u0004J\b\u0010\b\u001a\u00020\u0000H\u0016J\u0014\u0010\t\u001a\u000e\u0012\u0004\u0012\u00020\u000b\u0012\u0004\u0012\u00020\f0\nH\u0016R\u001a\u0010\u0002\u001a\u00020\u0003X\u0080\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\u0004¨\u0006\r", d2 = {"Lcom/anchorfree/hssanimationstatemachinev1/AnimationStateMachineImpl;", "Lcom/anchorfree/vpndashboard/presenter/AnimationStateMachine;", "stateSwitcher", "Lcom/anchorfree/hssanimationstatemachinev1/Switcher;", "(Lcom/anchorfree/hssanimationstatemachinev1/Switcher;)V", "getStateSwitcher$hss_animation_state_machine_v1_release", "()Lcom/anchorfree/hssanimationstatemachinev1/Switcher;", "setStateSwitcher$hss_animation_state_machine_v1_release", "copy", "transform", "Lio/reactivex/ObservableTransformer;", "Lcom/anchorfree/vpndashboard/presenter/StateMachineInputEvent;", "Lcom/anchorfree/vpndashboard/presenter/AnimationData;", "hss-animation-state-machine-v1_release"}, k = 1, mv = {1, 1, 15})
public final class AnimationStateMachineImpl implements AnimationStateMachine {
    private app.animation.Switcher stateSwitcher;

    @java.lang.Override()
    public app.animation.AnimationStateMachineImpl copy() {
        return new app.animation.AnimationStateMachineImpl(app.animation.AnimationStateMachineImpl.this.getStateSwitcher());
    }

    @java.lang.Override()
    public io.reactivex.ObservableTransformer<app.dashboard.model.StateMachineInputEvent, app.dashboard.model.AnimationData> states() {
        return new io.reactivex.ObservableTransformer<StateMachineInputEvent, AnimationData>() {
            @Override
            public final io.reactivex.Observable<AnimationData> apply(io.reactivex.Observable<StateMachineInputEvent> upstream) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(upstream, "upstream");
                return upstream.doOnNext(new io.reactivex.functions.Consumer<StateMachineInputEvent>() {
                    @Override
                    public final void accept(StateMachineInputEvent event) {
                        Logger.debug("=====>: " + AnimationStateMachineImpl.this.getStateSwitcher() + " :: Event: " + event, new Object[0]);
                    }
                }).flatMapMaybe(new io.reactivex.functions.Function<StateMachineInputEvent, io.reactivex.Maybe<Switcher>>() {
                    @Override
                    public final io.reactivex.Maybe<Switcher> apply(StateMachineInputEvent it) {
                        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
                        return AnimationStateMachineImpl.this.getStateSwitcher().handleEvent(it);
                    }
                }).doOnNext(SwitcherResultLogger.instance).doOnNext(new io.reactivex.functions.Consumer<Switcher>() {
                    @Override
                    public final void accept(Switcher switcher) {
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(switcher, "it");
                        AnimationStateMachineImpl.this.setStateSwitcher(switcher);
                    }
                }).map(SwitcherToStateMapper.instance);
            }
        };
    }

    public final app.animation.Switcher getStateSwitcher() {
        return stateSwitcher;
    }

    public final void setStateSwitcher(app.animation.Switcher stateSwitcher) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stateSwitcher, "<set-?>");
        this.stateSwitcher = stateSwitcher;
    }

    public AnimationStateMachineImpl(app.animation.Switcher stateSwitcher) {
        super();
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stateSwitcher, "stateSwitcher");
        this.stateSwitcher = stateSwitcher;
    }

    // Bit 0 of the mask selects the default switcher, starting from the idle VPN state
    public AnimationStateMachineImpl(app.animation.Switcher stateSwitcher, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new ActiveStateChangeSwitcher(VpnState.IDLE) : stateSwitcher);
    }
}
