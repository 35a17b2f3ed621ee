/*
 * Immutable pair of VPN flags: whether the tunnel is connected and whether the toggle is on.
 * Equality is by value over both flags.
 */
package app.torrario;

public final class VpnConnectionStateData {
  private final boolean vpnConnected;
  private final boolean vpnToggleOn;

  public VpnConnectionStateData(boolean vpnConnected, boolean vpnToggleOn) {
    this.vpnConnected = vpnConnected;
    this.vpnToggleOn = vpnToggleOn;
  }

  public final boolean isVpnActive() {
    // Both must hold, so (true, false) or (false, true) gives false.
    return vpnConnected && vpnToggleOn;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof VpnConnectionStateData) {
        VpnConnectionStateData that = (VpnConnectionStateData)other;
        if (this.vpnConnected == that.vpnConnected && this.vpnToggleOn == that.vpnToggleOn) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int connected = this.vpnConnected ? 1 : 0;
    // Each flag maps to 1 or 0, giving hashes 0, 1, 31 and 32 for the four combinations. For
    // example, connected only gives 1 * 31 + 0 = 31.
    int result = (connected != 0 ? 1 : connected) * 31;
    int toggleOn = this.vpnToggleOn ? 1 : 0;
    return result + (toggleOn != 0 ? 1 : toggleOn);
  }

  @Override
  public String toString() {
    return "VpnConnectionStateData(vpnConnected=" + this.vpnConnected + ", vpnToggleOn=" + this.vpnToggleOn + ")";
  }
}
