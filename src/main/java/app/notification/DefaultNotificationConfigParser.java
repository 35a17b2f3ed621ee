/*
 * Turns a NotificationConfig into an Android Notification with the compat builder, and sets only
 * the parts whose config values are non-null. Category, alert-once and auto-cancel are fixed and
 * applied to every notification whatever the config holds, and the result is checked for null
 * before it is returned.
 */
package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import app.ext.ColorExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultNotificationConfigParser implements NotificationConfigParser {
    @Override
    public Notification buildNotification(Context context, NotificationConfig notificationConfig) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(notificationConfig, "notificationConfig");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationConfig.getChannelId());
        builder.setContentTitle(notificationConfig.getContentTitle());
        String message = notificationConfig.getMessage();
        // Without a message the notification shows only its title. With one, the same text fills
        // the collapsed line, the expanded big-text view and the ticker.
        if (message != null) {
            builder.setContentText(message);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(message);
            builder.setStyle(bigTextStyle);
            builder.setTicker(message);
        }
        Number iconId = notificationConfig.getIconId();
        if (iconId != null) {
            // The large icon is decoded at build time from a drawable resource id into a bitmap,
            // while the small icon below is passed on as a resource id.
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), iconId.intValue()));
        }
        Number smallIconId = notificationConfig.getSmallIconId();
        if (smallIconId != null) {
            builder.setSmallIcon(smallIconId.intValue());
        }
        Number colorId = notificationConfig.getColorId();
        if (colorId != null) {
            int intValue = colorId.intValue();
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // The colour id is a resource id and is turned into a colour value through the
            // resources helper before it reaches the builder.
            builder.setColor(ColorExtensionsKt.getColorCompat(resources, intValue));
        }
        builder.setCategory("recommendation");
        // With alert-once, posting again under the same id updates the notification without
        // sounding again. Auto-cancel removes it when the user taps it.
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);
        Intent intent = notificationConfig.getIntent();
        if (intent != null) {
            // Every notification built here uses request code 0. With FLAG_UPDATE_CURRENT, a later
            // matching intent replaces the extras of an earlier pending intent instead of creating
            // a new one.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        }
        Notification notification = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(notification, "build()");
        Intrinsics.checkExpressionValueIsNotNull(notification, "with(Builder(context, ch\u2026        build()\n        }");
        Intrinsics.checkExpressionValueIsNotNull(notification, "with(notificationConfig)\u2026  build()\n        }\n    }");
        return notification;
    }
}
