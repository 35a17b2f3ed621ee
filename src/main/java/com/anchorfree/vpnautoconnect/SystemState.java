/*
 * Immutable snapshot that combines screen state, VPN state, a setting flag and connectivity, with
 * equality over all four fields.
 */
package com.anchorfree.vpnautoconnect;

import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.Intrinsics;

public final class SystemState {

    private final boolean screenOn;
    private final VpnState vpnState;
    private final boolean settingIsOn;
    private final boolean isOnline;

    public SystemState(boolean screenOn, VpnState vpnState, boolean settingIsOn, boolean isOnline) {
        // Rejects a null vpnState at construction, so getVpnState does not return null.
        Intrinsics.checkParameterIsNotNull(vpnState, "vpnState");
        this.screenOn = screenOn;
        this.vpnState = vpnState;
        this.settingIsOn = settingIsOn;
        this.isOnline = isOnline;
    }

    public boolean isScreenOn() {
        return screenOn;
    }

    public boolean isSettingIsOn() {
        return settingIsOn;
    }

    public VpnState getVpnState() {
        return vpnState;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SystemState)) return false;
        SystemState that = (SystemState) o;
        return screenOn == that.screenOn &&
                Intrinsics.areEqual(vpnState, that.vpnState) &&
                settingIsOn == that.settingIsOn &&
                isOnline == that.isOnline;
    }

    @Override
    public int hashCode() {
        // Folds the fields base 31 in declaration order, counting booleans as 1 or 0. Example:
        // screenOn true, vpnState hash 7, settingIsOn false and isOnline true give 1, then 38,
        // then 1178, then 36519.
        int result = (screenOn ? 1 : 0);
        result = 31 * result + (vpnState != null ? vpnState.hashCode() : 0);
        result = 31 * result + (settingIsOn ? 1 : 0);
        result = 31 * result + (isOnline ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SystemState(screenOn=" + screenOn +
                ", vpnState=" + vpnState +
                ", settingIsOn=" + settingIsOn +
                ", isOnline=" + isOnline +
                ")";
    }
}
