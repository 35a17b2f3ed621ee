/*
 * Defines the UI events raised by the settings screen. Logout and logout-error-consumed are
 * stateless singletons. A toggle event carries a placement string and the toggled
 * SettingsVpnState. The base class routes tracking to BaseUiEvent's default implementation, and
 * only the toggle event overrides it to build a click event.
 */
package app.settings;

import architecture.flow.BaseUiEvent;
import com.anchorfree.ucrtracking.events.EventFactory;
import com.anchorfree.ucrtracking.events.UcrEvent;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SettingsUiEvent implements BaseUiEvent {
  private SettingsUiEvent() {
  }

  /**
   * The marker argument is ignored. It only chains to the private constructor, which is why every
   * nested subclass calls super(null).
   */
  public SettingsUiEvent(DefaultConstructorMarker marker) {
    this();
  }

  @Override
  public UcrEvent asTrackableEvent() {
    return BaseUiEvent.DefaultImpls.asTrackableEvent(this);
  }

  public static final class LogoutUiEvent extends SettingsUiEvent {
    /**
     * This is the one shared instance. With no equals override, comparing instances falls back to
     * identity.
     */
    public static final LogoutUiEvent instance = new LogoutUiEvent();

    private LogoutUiEvent() {
      super(null);
    }
  }

  public static final class LogoutErrorConsumedUiEvent extends SettingsUiEvent {
    public static final LogoutErrorConsumedUiEvent instance = new LogoutErrorConsumedUiEvent();

    private LogoutErrorConsumedUiEvent() {
      super(null);
    }
  }

  public static final class SettingToggledUiEvent extends SettingsUiEvent {
    private final String placement;
    private final SettingsVpnState state;

    public SettingToggledUiEvent(String placement,
                                 SettingsVpnState state) {
      super(null);
      Intrinsics.checkParameterIsNotNull(placement, "placement");
      Intrinsics.checkParameterIsNotNull(state, "state");
      this.placement = placement;
      this.state = state;
    }

    public final SettingsVpnState getState() {
      return this.state;
    }

    @Override
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof SettingToggledUiEvent) {
          SettingToggledUiEvent other = (SettingToggledUiEvent)o;
          if (Intrinsics.areEqual(this.placement, other.placement) && Intrinsics.areEqual(this.state, other.state)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    @Override
    public String toString() {
      return "SettingToggledUiEvent(placement=" + this.placement + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
      // Hashes the same two fields that equals compares, giving 31·hash(placement) + hash(state).
      int hash = this.placement != null ? this.placement.hashCode() : 0;
      int partial = hash * 31;
      hash = this.state != null ? this.state.hashCode() : 0;
      return partial + hash;
    }

    @Override
    public UcrEvent asTrackableEvent() {
      // The state's name and its enabled flag, as the text "true" or "false", go to the click
      // event. The flag is read when this method runs, not when the event was built, because
      // SettingsVpnState is mutable.
      return EventFactory
          .createClickEvent$default(this.placement, this.state.getName(), null,
              null, null, String.valueOf(this.state.isEnabled()), 28, null);
    }
  }
}
