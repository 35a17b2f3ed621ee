/*
 * Immutable holder that bundles three NotificationConfig entries with a NotificationConfigParser.
 * Equality, hash code and string form are all built from the four fields, so two instances with
 * equal parts compare equal and hash alike.
 */
package app.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class NotificationProviderConfig {
    private final NotificationConfig vpnDisconnectedNotificationConfig;
    private final NotificationConfig highRiskWifiDetectionConfig;
    private final NotificationConfig lowRiskNotificationConfig;
    private final NotificationConfigParser notificationConfigParser;

    public NotificationProviderConfig(
            @NotNull NotificationConfig vpnDisconnectedNotificationConfig,
            @NotNull NotificationConfig highRiskWifiDetectionConfig,
            @NotNull NotificationConfig lowRiskNotificationConfig,
            @NotNull NotificationConfigParser notificationConfigParser
    ) {
        this.vpnDisconnectedNotificationConfig = vpnDisconnectedNotificationConfig;
        this.highRiskWifiDetectionConfig = highRiskWifiDetectionConfig;
        this.lowRiskNotificationConfig = lowRiskNotificationConfig;
        this.notificationConfigParser = notificationConfigParser;
    }

    // Falls back to the default parser when bit 8 of the mask is set.
    public NotificationProviderConfig(
            NotificationConfig vpnDisconnectedNotificationConfig,
            NotificationConfig highRiskWifiDetectionConfig,
            NotificationConfig lowRiskNotificationConfig,
            NotificationConfigParser notificationConfigParser,
            int mask,
            DefaultConstructorMarker marker
    ) {
        // Only the value 8 in the mask is tested here. A mask of 8 or 15 discards the passed
        // parser and builds a DefaultNotificationConfigParser; a mask of 0 or 7 keeps the passed
        // parser. The marker is never read and only gives this constructor a distinct signature.
        this(vpnDisconnectedNotificationConfig, highRiskWifiDetectionConfig, lowRiskNotificationConfig,
                (mask & 8) != 0 ? new DefaultNotificationConfigParser() : notificationConfigParser);
    }

    @NotNull
    public final NotificationConfig getHighRiskWifiDetectionConfig() {
        return this.highRiskWifiDetectionConfig;
    }

    @NotNull
    public final NotificationConfig getLowRiskNotificationConfig() {
        return this.lowRiskNotificationConfig;
    }

    @NotNull
    public final NotificationConfigParser getNotificationConfigParser() {
        return this.notificationConfigParser;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationProviderConfig)) {
            return false;
        }
        NotificationProviderConfig other = (NotificationProviderConfig) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the left
        // value, so each field comparison tolerates null.
        return Intrinsics.areEqual(this.vpnDisconnectedNotificationConfig, other.vpnDisconnectedNotificationConfig)
                && Intrinsics.areEqual(this.highRiskWifiDetectionConfig, other.highRiskWifiDetectionConfig)
                && Intrinsics.areEqual(this.lowRiskNotificationConfig, other.lowRiskNotificationConfig)
                && Intrinsics.areEqual(this.notificationConfigParser, other.notificationConfigParser);
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 combination. With field hashes a, b, c and d the result is
        // ((a*31 + b)*31 + c)*31 + d, with int overflow wrapping silently. A null field counts as
        // 0, matching the null handling in equals.
        int result = (this.vpnDisconnectedNotificationConfig != null ? this.vpnDisconnectedNotificationConfig.hashCode() : 0) * 31;
        result = (result + (this.highRiskWifiDetectionConfig != null ? this.highRiskWifiDetectionConfig.hashCode() : 0)) * 31;
        result = (result + (this.lowRiskNotificationConfig != null ? this.lowRiskNotificationConfig.hashCode() : 0)) * 31;
        return result + (this.notificationConfigParser != null ? this.notificationConfigParser.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all four fields, including the VPN-disconnected config, which has no getter.
        return "NotificationProviderConfig(vpnDisconnectedNotificationConfig=" + this.vpnDisconnectedNotificationConfig
                + ", highRiskWifiDetectionConfig=" + this.highRiskWifiDetectionConfig
                + ", lowRiskNotificationConfig=" + this.lowRiskNotificationConfig
                + ", notificationConfigParser=" + this.notificationConfigParser + ")";
    }
}
