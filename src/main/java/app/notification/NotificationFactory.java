/*
 * Keeps one Context and hands notification building to whichever NotificationConfigParser the
 * caller passes. The formatting strategy can therefore change from call to call while the Context
 * stays fixed.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationFactory {
    private final Context context;

    public NotificationFactory(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Notification createNotification(NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        Intrinsics.checkParameterIsNotNull(notificationConfig, "notificationConfig");
        Intrinsics.checkParameterIsNotNull(notificationConfigParser, "notificationConfigParser");
        return notificationConfigParser.buildNotification(this.context, notificationConfig);
    }
}
