/*
 * Holds five immutable boolean flags, named for when auto-connect turns on or off, and exposes
 * them through getters. The mask constructor can force any subset of the flags to true. equals,
 * hashCode and toString cover all five fields, so two instances with the same flags compare equal.
 */
package com.anchorfree.vpnautoconnect;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultToggleStates {

    private final boolean turnOnIfMobileNetwork;
    private final boolean turnOnIfSecuredWifi;
    private final boolean turnOnIfUnsecuredWifi;
    private final boolean turnOffWhileSleep;
    private final boolean startOnBoot;

    public DefaultToggleStates() {
        // Mask 31 is binary 11111, so all five flags become true and the false arguments are
        // ignored.
        this(false, false, false, false, false, 31, null);
    }

    public DefaultToggleStates(
            boolean turnOnIfMobileNetwork,
            boolean turnOnIfSecuredWifi,
            boolean turnOnIfUnsecuredWifi,
            boolean turnOffWhileSleep,
            boolean startOnBoot) {
        this.turnOnIfMobileNetwork = turnOnIfMobileNetwork;
        this.turnOnIfSecuredWifi = turnOnIfSecuredWifi;
        this.turnOnIfUnsecuredWifi = turnOnIfUnsecuredWifi;
        this.turnOffWhileSleep = turnOffWhileSleep;
        this.startOnBoot = startOnBoot;
    }

    // Default-arguments constructor: every bit set in mask replaces that argument with true.
    public DefaultToggleStates(
            boolean turnOnIfMobileNetwork,
            boolean turnOnIfSecuredWifi,
            boolean turnOnIfUnsecuredWifi,
            boolean turnOffWhileSleep,
            boolean startOnBoot,
            int mask,
            DefaultConstructorMarker marker) {
        // Bits map in parameter order: 1 mobile, 2 secured Wi-Fi, 4 unsecured Wi-Fi, 8
        // off-while-sleep, 16 start-on-boot. Example: mask 5 with all arguments false gives mobile
        // and unsecured Wi-Fi true and the rest false. A clear bit keeps the passed argument, and
        // the marker argument is never read.
        this((mask & 1) != 0 ? true : turnOnIfMobileNetwork,
                (mask & 2) != 0 ? true : turnOnIfSecuredWifi,
                (mask & 4) != 0 ? true : turnOnIfUnsecuredWifi,
                (mask & 8) != 0 ? true : turnOffWhileSleep,
                (mask & 0x10) != 0 ? true : startOnBoot);
    }

    public boolean getStartOnBoot() {
        return startOnBoot;
    }

    public boolean getTurnOffWhileSleep() {
        return turnOffWhileSleep;
    }

    public boolean getTurnOnIfMobileNetwork() {
        return turnOnIfMobileNetwork;
    }

    public boolean getTurnOnIfSecuredWifi() {
        return turnOnIfSecuredWifi;
    }

    public boolean getTurnOnIfUnsecuredWifi() {
        return turnOnIfUnsecuredWifi;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultToggleStates)) return false;

        DefaultToggleStates other = (DefaultToggleStates) o;
        // Compares the flags one by one; the instanceof check also rejects null.
        return turnOnIfMobileNetwork == other.turnOnIfMobileNetwork &&
                turnOnIfSecuredWifi == other.turnOnIfSecuredWifi &&
                turnOnIfUnsecuredWifi == other.turnOnIfUnsecuredWifi &&
                turnOffWhileSleep == other.turnOffWhileSleep &&
                startOnBoot == other.startOnBoot;
    }

    @Override
    public int hashCode() {
        // Treats each flag as 0 or 1 and folds them base 31 in declaration order. All false gives
        // 0; all true goes 1, 32, 993, 30784 and ends at 954305.
        int result = (turnOnIfMobileNetwork ? 1 : 0);
        result = 31 * result + (turnOnIfSecuredWifi ? 1 : 0);
        result = 31 * result + (turnOnIfUnsecuredWifi ? 1 : 0);
        result = 31 * result + (turnOffWhileSleep ? 1 : 0);
        result = 31 * result + (startOnBoot ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DefaultToggleStates(" +
                "turnOnIfMobileNetwork=" + turnOnIfMobileNetwork +
                ", turnOnIfSecuredWifi=" + turnOnIfSecuredWifi +
                ", turnOnIfUnsecuredWifi=" + turnOnIfUnsecuredWifi +
                ", turnOffWhileSleep=" + turnOffWhileSleep +
                ", startOnBoot=" + startOnBoot +
                ")";
    }
}
