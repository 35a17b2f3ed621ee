/*
 * Supplies a built Android Notification on request, taking no arguments.
 */
package architecture.notifications;

import android.app.Notification;

public abstract interface NotificationProvider {

    public abstract Notification buildNotification();
}
