package app.dashboard.model;

import com.anchorfree.kraken.vpn.VpnState;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0002\u0005\u0006\u00a8\u0006\u0007", d2 = {"Lcom/anchorfree/vpndashboard/presenter/StateMachineInputEvent;", "", "()V", "AnimationFinishedEvent", "VpnStateChangedEvent", "Lcom/anchorfree/vpndashboard/presenter/StateMachineInputEvent$VpnStateChangedEvent;", "Lcom/anchorfree/vpndashboard/presenter/StateMachineInputEvent$AnimationFinishedEvent;", "vpn-dashboard_release"}, k = 1, mv = {1, 1, 15})
public abstract class StateMachineInputEvent {
    private StateMachineInputEvent() {
    }

    // Constructor used by the subclasses
    public StateMachineInputEvent(DefaultConstructorMarker marker) {
        this();
    }

    public static final class AnimationFinishedEvent extends StateMachineInputEvent {
        public static final StateMachineInputEvent.AnimationFinishedEvent INSTANCE = new StateMachineInputEvent.AnimationFinishedEvent();

        private AnimationFinishedEvent() {
            super(null);
        }
    }

    public static final class VpnStateChangedEvent extends StateMachineInputEvent {
        private final VpnState state;

        public String toString() {
            return "VpnStateChangedEvent(state=" + this.state + ")";
        }

        public int hashCode() {
            int result;
            if (this.state != null) {
                result = this.state.hashCode();
            } else {
                result = 0;
            }
            return result;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StateMachineInputEvent.VpnStateChangedEvent) {
                    StateMachineInputEvent.VpnStateChangedEvent event = (StateMachineInputEvent.VpnStateChangedEvent)other;
                    if (Intrinsics.areEqual(this.state, event.state)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public final VpnState getState() {
            return this.state;
        }

        public VpnStateChangedEvent(VpnState state) {
            super(null);
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.state = state;
        }
    }
}
