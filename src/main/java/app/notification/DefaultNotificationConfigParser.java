package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import androidx.core.app.i_2;

import app.ext.ColorExtensionsKt;

import h.f0.d.j_2;

/**
 * Builds a platform Notification from a NotificationConfig on the config's channel id. Each
 * optional field is applied only when it is non-null; a null field leaves the builder untouched
 * for it.
 */
public final class DefaultNotificationConfigParser implements NotificationConfigParser {
    @Override
    public Notification buildNotification(Context context, NotificationConfig notificationConfig) {
        j_2.b(context, "context");
        j_2.b(notificationConfig, "notificationConfig");
        i_2.c_2 builder = new i_2.c_2(context, notificationConfig.getChannelId());
        builder.b((CharSequence) notificationConfig.getContentTitle());
        String message = notificationConfig.getMessage();
        // The message feeds three builder calls and a style object, so a null message skips all of
        // them together.
        if (message != null) {
            builder.a((CharSequence) message);
            i_2.b_2 bigTextStyle = new i_2.b_2();
            bigTextStyle.a(message);
            builder.a(bigTextStyle);
            builder.c(message);
        }
        Number iconId = notificationConfig.getIconId();
        if (iconId != null) {
            // iconId is a drawable resource id decoded into a bitmap. decodeResource returns null
            // if the resource cannot be decoded as an image.
            builder.a(BitmapFactory.decodeResource(context.getResources(), iconId.intValue()));
        }
        Number smallIconId = notificationConfig.getSmallIconId();
        if (smallIconId != null) {
            builder.c(smallIconId.intValue());
        }
        Number colorId = notificationConfig.getColorId();
        if (colorId != null) {
            int intValue = colorId.intValue();
            Resources resources = context.getResources();
            j_2.a(resources, "context.resources");
            // colorId is a resource id resolved through getColorCompat, not a raw color value.
            builder.a(ColorExtensionsKt.getColorCompat(resources, intValue));
        }
        builder.a("recommendation");
        builder.c(true);
        builder.a(true);
        Intent intent = notificationConfig.getIntent();
        if (intent != null) {
            // Request code 0 is shared by every notification built here, so intents that compare
            // equal resolve to the same PendingIntent.
            builder.a(PendingIntent.getActivity(context, 0, intent, 134217728));
        }
        Notification notification = builder.a();
        j_2.a(notification, "build()");
        j_2.a(notification, "with(Builder(context, ch\u2026        build()\n        }");
        j_2.a(notification, "with(notificationConfig)\u2026  build()\n        }\n    }");
        return notification;
    }
}
