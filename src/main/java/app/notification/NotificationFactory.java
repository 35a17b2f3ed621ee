package app.notification;

import android.app.Notification;
import android.content.Context;

import h.f0.d.j_2;

/**
 * Holds one Context and hands it to whichever parser is passed on each call. One factory can
 * therefore serve several parsers.
 */
public final class NotificationFactory {
    private final Context context;

    public NotificationFactory(Context context) {
        j_2.b(context, "context");
        this.context = context;
    }

    public final Notification createNotification(NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        j_2.b(notificationConfig, "notificationConfig");
        j_2.b(notificationConfigParser, "notificationConfigParser");
        return notificationConfigParser.buildNotification(this.context, notificationConfig);
    }
}
