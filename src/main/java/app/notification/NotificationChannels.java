/*
 * Builds the two notification channels, taking their names and descriptions from string resources.
 * Each call returns a new channel object that has not yet been registered with the system.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannels {
    private final Resources resources;

    public NotificationChannels(Resources resources) {
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        this.resources = resources;
    }

    public final NotificationChannel createAutoConnectChannel() {
        // The first argument is the channel id, and a NotificationConfig must carry this same
        // channelId for its notification to go to this channel. Low importance means the channel
        // makes no sound.
        NotificationChannel channel = new NotificationChannel("channel: Auto Connect", this.resources.getString(NotificationStringIds.notification_channel_auto_connect_name), NotificationManager.IMPORTANCE_LOW);
        // Private visibility shows only a redacted form of the notification on a secure lock
        // screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        channel.setDescription(this.resources.getString(NotificationStringIds.notification_channel_auto_connect_description));
        return channel;
    }

    public final NotificationChannel createRiskDetectionChannel() {
        // Default importance lets risk-detection notifications make sound, unlike the
        // low-importance auto-connect channel.
        NotificationChannel channel = new NotificationChannel("channel: Risk detection", this.resources.getString(NotificationStringIds.notification_channel_risk_detection_name), NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(this.resources.getString(NotificationStringIds.notification_channel_risk_detection_description));
        return channel;
    }
}
