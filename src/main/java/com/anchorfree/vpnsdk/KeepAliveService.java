/*
 * Runs as an Android service that, on each start command, either leaves the foreground state when
 * the intent has the stop action or shows a foreground notification. The notification comes from a
 * parcelable extra, or from a default built from app resources when there is none. Before it is
 * posted, a notification channel is registered under the notification's channel id on Android O
 * and later, so the builder can target that channel. The start mode asks the system to redeliver
 * the last intent, with its action and extra, if the process is killed and restarted.
 */
package com.anchorfree.vpnsdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.IBinder;

import com.anchorfree.wifisecuritybusiness.R;
import app.res.AppStringIds;

import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.reconnect.KeepAliveNotification;

public class KeepAliveService extends Service {

    private final static SdkLogger LOG = SdkLogger.getLogger("KeepAliveService");


    /**
     * Used when the start intent carries no notification; its channel id vpnKeepAlive is then the
     * channel registered before posting.
     */
    private KeepAliveNotification buildDefaultNotification() {
        return new KeepAliveNotification(
                "vpnKeepAlive",
                getAppName(this),
                getResources().getString(AppStringIds.default_connect_notification_message),
                R.drawable.baseline_vpn_lock_black_18
        );
    }

    /**
     * A labelRes of 0 means the app label has no string resource, so the literal nonLocalizedLabel
     * is used instead of a lookup.
     */
    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /**
     * Below Android O this does nothing, since channels do not exist there and the pre-O builder
     * takes no channel id.
     */
    private void createNotificationChannel(String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = getResources().getString(AppStringIds.default_connect_channel_title);
            String description = getResources().getString(AppStringIds.default_connect_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is driven only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LOG.log("onCreate");


    }

    @Override
    public void onDestroy() {
        LOG.log("onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LOG.log("onStartCommand " + intent);

        // A null intent is not a stop; it falls through and gets the default notification.
        if (intent != null && "action_stop".equals(intent.getAction())) {
            // Removes the notification and leaves the foreground state; the service itself is not
            // stopped here.
            stopForeground(true);
        } else {
            KeepAliveNotification notification = null;
            if (intent != null) {
                notification = intent.getParcelableExtra("extra_notification");
            }

            // Covers both a null intent and an intent without the extra.
            if (notification == null) {
                notification = buildDefaultNotification();
            }

            createNotificationChannel(notification.channelId);


            Notification.Builder builder;
            // From O on the builder must name the channel registered just above; older versions
            // use the plain constructor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder = new Notification.Builder(this, notification.channelId);
            } else {
                builder = new Notification.Builder(this);
            }


            builder.setContentTitle(notification.title)
                    .setContentText(notification.text)
                    .setSmallIcon(notification.icon);

            LOG.log("startForeground");

            // 3333 is the notification id; build() exists from Jelly Bean on, and
            // getNotification() is the older way to get the same object.
            startForeground(3333, Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? builder.build() : builder.getNotification());


        }
        return START_REDELIVER_INTENT;
    }


}
