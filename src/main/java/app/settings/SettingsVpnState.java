/*
 * Represents a named on/off setting whose name is fixed and whose enabled flag can change. Equals
 * and hashCode cover both fields, so calling setEnabled changes the hash. A state used as a key in
 * a hash-based collection will not be found after toggling.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsVpnState {
  private final String name;
  private boolean enabled;

  public final String getName() {
    return this.name;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public SettingsVpnState(String name, boolean enabled) {
    Intrinsics.checkParameterIsNotNull(name, "name");
    this.name = name;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SettingsVpnState) {
        SettingsVpnState other = (SettingsVpnState)o;
        if (Intrinsics.areEqual(this.name, other.name) && this.enabled == other.enabled) {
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
    // The flag is labelled "state" in this output, not "enabled".
    return "SettingsVpnState(name=" + this.name + ", state=" + this.enabled + ")";
  }

  @Override
  public int hashCode() {
    int hash = this.name != null ? this.name.hashCode() : 0;
    int partial = hash * 31;
    boolean enabled = this.enabled;
    int enabledHash;
    // The flag counts as 1 or 0, so a name hashing to h gives 31h+1 when enabled and 31h when
    // disabled.
    if (enabled) {
      enabledHash = 1;
    } else {
      enabledHash = 0;
    }

    return partial + enabledHash;
  }
}
