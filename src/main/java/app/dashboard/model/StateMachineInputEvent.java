/*
 * Defines the inputs fed to a state machine: a single shared signal that an animation ended, and a
 * wrapper around a new VPN state. Only this class can extend the base, because its no-argument
 * constructor is private and the public one takes a marker and just delegates. The state wrapper
 * is a value type whose equality and hash depend only on the wrapped state.
 */
package app.dashboard.model;

import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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
            // Uses the wrapped state's own hash, or 0 for null, which keeps it consistent with
            // equals below, where states are compared with a null-tolerant check.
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
            // A null state is rejected here, so getState never returns null for an event built
            // through this constructor.
            Intrinsics.checkParameterIsNotNull(state, "state");
            this.state = state;
        }
    }
}
