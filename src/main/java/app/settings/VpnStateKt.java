package app.settings;

import com.anchorfree.vpnautoconnect.j.ToggleSetting;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateKt {
  /**
   * Copies the name and the current value once, so later changes to the toggle are not seen.
   */
  public static final SettingsVpnState toVpnState(ToggleSetting $this$toVpnState) {
    Intrinsics.checkParameterIsNotNull($this$toVpnState, "$this$toVpnState");
    return new SettingsVpnState($this$toVpnState.getName(), $this$toVpnState.getValue());
  }
}
