/*
 * Converts an ActiveSwitch into a SettingsVpnState that copies its name and value.
 */
package app.settings;

import com.anchorfree.vpnautoconnect.common.ActiveSwitch;
import kotlin.jvm.internal.Intrinsics;

public final class VpnStateKt {
  public static final SettingsVpnState toVpnState(ActiveSwitch toggle) {
    // A null receiver throws here, before the switch is read.
    Intrinsics.checkParameterIsNotNull(toggle, "$this$toVpnState");
    return new SettingsVpnState(toggle.getName(), toggle.getValue());
  }
}
