package app.notification;

import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Registers the app's two notification channels on the given manager.
 */
public final class NotificationChannelCreator {

    public final NotificationManager createChannels(
            @NonNull NotificationChannels notificationFactory,
            @NonNull NotificationManager notificationManager
    ) {
        Intrinsics.checkParameterIsNotNull(notificationFactory, "notificationFactory");
        Intrinsics.checkParameterIsNotNull(notificationManager, "notificationManager");
        // Notification channels exist only from API 26. Below that nothing is registered and the
        // manager is returned unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(notificationFactory.createAutoConnectChannel());
            notificationManager.createNotificationChannel(notificationFactory.createRiskDetectionChannel());
        }
        return notificationManager;
    }
}
