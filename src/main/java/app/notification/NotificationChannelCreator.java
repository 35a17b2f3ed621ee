/*
 * Registers two notification channels, the auto-connect one and the risk-detection one, on the
 * given NotificationManager. Both are built by NotificationChannels. The same manager is then
 * returned, so a caller can register the channels and return the manager in one expression.
 */
package app.notification;

import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelCreator {

    public final NotificationManager createChannels(
            @NonNull NotificationChannels notificationChannels,
            @NonNull NotificationManager notificationManager
    ) {
        Intrinsics.checkParameterIsNotNull(notificationChannels, "notificationFactory");
        Intrinsics.checkParameterIsNotNull(notificationManager, "notificationManager");
        // Notification channels exist only from API 26 (O). On older devices both calls are
        // skipped and the manager is returned untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(notificationChannels.createAutoConnectChannel());
            notificationManager.createNotificationChannel(notificationChannels.createRiskDetectionChannel());
        }
        return notificationManager;
    }
}
