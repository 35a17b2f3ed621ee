/*
 * Holds seven named VPN setting states plus a caller-supplied ordered list of them, with
 * value-based equals, hashCode and toString. Only the list has a getter; the seven single fields
 * are read only by equals, hashCode and toString. SettingsVpnState is mutable through setEnabled,
 * so two Settings that were equal stop being equal once a shared-by-value state is toggled in one
 * of them.
 */
package app.settings;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Settings {
  private final SettingsVpnState startOnBoot;
  private final SettingsVpnState turnOffWhileSleep;
  private final SettingsVpnState showHighRiskNotifications;
  private final SettingsVpnState showLowRiskNotifications;
  private final SettingsVpnState unsecuredWifi;
  private final SettingsVpnState securedWiFi;
  private final SettingsVpnState mobileNetworks;

  /**
   * Stored exactly as passed with no copy, so later changes the caller makes to this list show
   * through getSortedVpnStateList.
   */
  private final List<SettingsVpnState> sortedVpnStateList;

  public final List<SettingsVpnState> getSortedVpnStateList() {
    return this.sortedVpnStateList;
  }

  public Settings(SettingsVpnState startOnBoot,
                  SettingsVpnState turnOffWhileSleep,
                  SettingsVpnState showHighRiskNotifications,
                  SettingsVpnState showLowRiskNotifications,
                  SettingsVpnState unsecuredWifi,
                  SettingsVpnState securedWiFi,
                  SettingsVpnState mobileNetworks,
                  List<SettingsVpnState> sortedVpnStateList) {
    // Every argument is checked before any field is assigned, so a null throws with the
    // parameter's name and leaves no half-built object.
    Intrinsics.checkParameterIsNotNull(startOnBoot, "startOnBoot");
    Intrinsics.checkParameterIsNotNull(turnOffWhileSleep, "turnOffWhileSleep");
    Intrinsics.checkParameterIsNotNull(showHighRiskNotifications, "showHighRiskNotifications");
    Intrinsics.checkParameterIsNotNull(showLowRiskNotifications, "showLowRiskNotifications");
    Intrinsics.checkParameterIsNotNull(unsecuredWifi, "unsecuredWifi");
    Intrinsics.checkParameterIsNotNull(securedWiFi, "securedWiFi");
    Intrinsics.checkParameterIsNotNull(mobileNetworks, "mobileNetworks");
    Intrinsics.checkParameterIsNotNull(sortedVpnStateList, "sortedVpnStateList");
    this.startOnBoot = startOnBoot;
    this.turnOffWhileSleep = turnOffWhileSleep;
    this.showHighRiskNotifications = showHighRiskNotifications;
    this.showLowRiskNotifications = showLowRiskNotifications;
    this.unsecuredWifi = unsecuredWifi;
    this.securedWiFi = securedWiFi;
    this.mobileNetworks = mobileNetworks;
    this.sortedVpnStateList = sortedVpnStateList;
  }

  @Override
  public boolean equals(Object o) {
    // The identity case returns true at once. Otherwise `o` must be a Settings, and all eight
    // fields must match in declaration order. Intrinsics.areEqual treats two nulls as equal.
    if (this != o) {
      if (o instanceof Settings) {
        Settings other = (Settings)o;
        if (Intrinsics.areEqual(this.startOnBoot, other.startOnBoot) && Intrinsics.areEqual(this.turnOffWhileSleep, other.turnOffWhileSleep) && Intrinsics.areEqual(this.showHighRiskNotifications, other.showHighRiskNotifications) && Intrinsics.areEqual(this.showLowRiskNotifications, other.showLowRiskNotifications) && Intrinsics.areEqual(this.unsecuredWifi, other.unsecuredWifi) && Intrinsics.areEqual(this.securedWiFi, other.securedWiFi) && Intrinsics.areEqual(this.mobileNetworks, other.mobileNetworks) && Intrinsics.areEqual(this.sortedVpnStateList, other.sortedVpnStateList)) {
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
    // Nested states print through SettingsVpnState.toString, and the list prints through its own
    // toString.
    return "Settings(startOnBoot=" + this.startOnBoot + ", turnOffWhileSleep=" + this.turnOffWhileSleep + ", showHighRiskNotifications=" + this.showHighRiskNotifications + ", showLowRiskNotifications=" + this.showLowRiskNotifications + ", unsecuredWifi=" + this.unsecuredWifi + ", securedWiFi=" + this.securedWiFi + ", mobileNetworks=" + this.mobileNetworks + ", sortedVpnStateList=" + this.sortedVpnStateList + ")";
  }

  @Override
  public int hashCode() {
    // Builds the usual 31-multiplier polynomial over the same eight fields that equals compares,
    // with a null counting as 0, so equal objects hash equally. Spelled out, with field hashes h1
    // to h8, the result is h1·31^7 + h2·31^6 + … + h8. If only the list is non-zero, with hash 5,
    // the result is 5.
    int hash = this.startOnBoot != null ? this.startOnBoot.hashCode() : 0;
    int partial = ((hash * 31 + (this.turnOffWhileSleep != null
        ? this.turnOffWhileSleep.hashCode()
        : 0)) * 31 + (this.showHighRiskNotifications != null
        ? this.showHighRiskNotifications.hashCode()
        : 0)) * 31;
    // `hash` is reused for the fourth field, while `partial` already carries the first three
    // multiplied through. Overflow wraps silently, which is harmless for a hash.
    hash = this.showLowRiskNotifications != null ? this.showLowRiskNotifications.hashCode() : 0;
    int result = (((((partial + hash) * 31 + (this.unsecuredWifi != null
        ? this.unsecuredWifi.hashCode()
        : 0)) * 31 + (this.securedWiFi != null
        ? this.securedWiFi.hashCode()
        : 0)) * 31 + (this.mobileNetworks != null
        ? this.mobileNetworks.hashCode()
        : 0)) * 31 + (this.sortedVpnStateList != null
        ? this.sortedVpnStateList.hashCode()
        : 0));
    return result;
  }
}
