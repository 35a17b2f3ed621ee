/*
 * Defines the closed set of connection-screen UI events, each a nested subclass of
 * ConnectionUiEvent and each a BaseUiEvent. Events that carry no data are single shared objects
 * reached through INSTANCE, so callers can compare them by identity. FullscreenModeEnabled and
 * ToggleVpnClickedUiEvent carry values and define equals and hashCode over them. Tracking goes
 * through asTrackableEvent, which by default hands off to BaseUiEvent's shared implementation,
 * while the VPN toggle event builds a click event of its own.
 */
package app.dashboard.model;

import com.anchorfree.ucrtracking.events.EventFactory;
import com.anchorfree.ucrtracking.events.UcrEvent;

import architecture.flow.BaseUiEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConnectionUiEvent implements BaseUiEvent {
    @Override
    public UcrEvent asTrackableEvent() {
        // Plain events inherit this, so they need no tracking code of their own.
        return BaseUiEvent.DefaultImpls.asTrackableEvent(this);
    }

    /**
     * Being private, this keeps all subclassing inside this class; the marker constructor below is
     * the only way in.
     */
    private ConnectionUiEvent() {
    }

    // Constructor used by the subclasses
    public ConnectionUiEvent(DefaultConstructorMarker marker) {
        // The marker carries nothing, so every subclass passes null.
        this();
    }

    public static final class ConnectionClickUiEvent extends ConnectionUiEvent {
        /**
         * The private constructor below makes this the only instance, so identity comparison is
         * enough for this event.
         */
        public static final ConnectionUiEvent.ConnectionClickUiEvent INSTANCE = new ConnectionUiEvent.ConnectionClickUiEvent();

        private ConnectionClickUiEvent() {
            super(null);
        }
    }

    public static final class AnimationFinished extends ConnectionUiEvent {
        public static final ConnectionUiEvent.AnimationFinished INSTANCE = new ConnectionUiEvent.AnimationFinished();

        private AnimationFinished() {
            super(null);
        }
    }

    public static final class ErrorDismissedUiEvent extends ConnectionUiEvent {
        public static final ConnectionUiEvent.ErrorDismissedUiEvent INSTANCE = new ConnectionUiEvent.ErrorDismissedUiEvent();

        private ErrorDismissedUiEvent() {
            super(null);
        }
    }

    public static final class FullscreenModeEnabled extends ConnectionUiEvent {
        /**
         * The only state compared by equals and hashCode; the shown code sets it only in the
         * constructor.
         */
        private boolean isEnabled;

        public final boolean isEnabled() {
            return this.isEnabled;
        }

        @Override
        public boolean equals(Object o)  {
            // The same reference short-circuits to true; otherwise only another
            // FullscreenModeEnabled with the same flag is equal, and null or any other type gives
            // false.
            if ( this != o) {
                if ( o instanceof ConnectionUiEvent.FullscreenModeEnabled) {
                    if (this.isEnabled == ((ConnectionUiEvent.FullscreenModeEnabled)o).isEnabled) {
                        return true;
                    }
                }
                return false;
            }
            return  true;
        }

        @Override
        public int hashCode() {
            // Maps the flag to 1 or 0, so equal events share a hash code as equals requires.
            return this.isEnabled ? 1 : 0;
        }

        public String toString() {
            return "FullscreenModeEnabled(isEnabled=" + this.isEnabled + ")";
        }

        public FullscreenModeEnabled(boolean isEnabled) {
            super(null);
            this.isEnabled = isEnabled;
        }
    }

    public static final class ToggleVpnClickedUiEvent extends ConnectionUiEvent {
        private final String placement;
        private final String action;
        private final String reason;

        /**
         * Replaces the inherited tracking and builds a click event from placement and action;
         * reason does not reach the event and appears only in toString, equals and hashCode.
         */
        @Override
        public UcrEvent asTrackableEvent() {
            // mask 60 leaves the last four arguments at their defaults
            return EventFactory.createClickEvent$default(
                    this.placement,
                    this.action,
                    null,
                    null,
                    null,
                    null,
                    60,
                    null
            );
        }

        public ToggleVpnClickedUiEvent(String placement, String action, String reason) {
            super(null);
            // Each of the three strings is checked for null before assignment, so the fields are
            // non-null once construction completes.
            Intrinsics.checkParameterIsNotNull(placement, "placement");
            Intrinsics.checkParameterIsNotNull(action, "action");
            Intrinsics.checkParameterIsNotNull(reason, "reason");
            this.placement = placement;
            this.action = action;
            this.reason = reason;
        }

        public String toString() {
            return "ToggleVpnClickedUiEvent(placement=" + this.placement + ", action=" + this.action + ", reason=" + this.reason + ")";
        }

        public int hashCode() {
            String placement = this.placement;
            // Folds the three hashes in field order with multiplier 31; for example, hashes 1, 2
            // and 3 give (1*31+2)*31+3 = 1026.
            int result = (placement != null ? placement.hashCode() : 0) * 31;
            String action = this.action;
            result = (result + (action != null ? action.hashCode() : 0)) * 31;
            String reason = this.reason;
            return result + (reason != null ? reason.hashCode() : 0);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ConnectionUiEvent.ToggleVpnClickedUiEvent) {
                    ConnectionUiEvent.ToggleVpnClickedUiEvent event = (ConnectionUiEvent.ToggleVpnClickedUiEvent)other;
                    // Equal only when all three strings match under a null-tolerant comparison,
                    // the same fields hashCode uses.
                    if (Intrinsics.areEqual(this.placement, event.placement) && Intrinsics.areEqual(this.action, event.action) && Intrinsics.areEqual(this.reason, event.reason)) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }
    }

    public static final class AutoStartUiEvent extends ConnectionUiEvent {
        public static final ConnectionUiEvent.AutoStartUiEvent INSTANCE = new ConnectionUiEvent.AutoStartUiEvent();

        private AutoStartUiEvent() {
            super(null);
        }
    }
}
