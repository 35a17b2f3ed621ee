package app.notification;

import android.app.Notification;
import android.content.Context;

/**
 * Strategy for turning a NotificationConfig into a platform Notification, using the Context it is
 * given.
 */
public
interface NotificationConfigParser {
    Notification buildNotification(Context context, NotificationConfig notificationConfig);
}
