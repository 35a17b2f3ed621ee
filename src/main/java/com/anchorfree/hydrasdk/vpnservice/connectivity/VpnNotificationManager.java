/*
 * Listens to VPN state changes and, on CONNECTED, posts a notification made from the connected
 * texts, channel and small icon of the current NotificationConfig. Every other state, and a config
 * without connected texts, leaves the notifications as they are. updateConfig swaps the config
 * used by later state changes.
 */
package com.anchorfree.hydrasdk.vpnservice.connectivity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.anchorfree.hydrasdk.cnl.CnlSwitchHandler;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

/**
 * Once the VPN is connected, replaces the keep-alive notification (3333) with the connected
 * texts of the notification config, when the config has them.
 */
public class VpnNotificationManager implements VpnEventListener {

    private final Context context;
    /**
     * Not final, so updateConfig can replace it while the VPN is running.
     */
    private NotificationConfig config;

    public VpnNotificationManager(Context context, NotificationConfig config, CnlSwitchHandler cnlSwitchHandler) {
        this.context = context;
        this.config = config;
    }

    public void updateConfig(NotificationConfig config) {
        this.config = config;
    }

    @Override
    public void vpnStateChanged(ConnectionState state) {
        // A local copy makes the null checks and the build below use the same config, even if
        // updateConfig runs in between.
        NotificationConfig current = config;
        if (state != ConnectionState.CONNECTED || current == null || current.getConnectedConfig() == null) {
            return;
        }
        // Android O and newer need a channel for each notification, so the config's channel id is
        // used there. Older versions use the builder without a channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, current.getChannelID())
                : new Notification.Builder(context);
        builder.setContentTitle(current.getConnectedConfig().getTitle())
                .setContentText(current.getConnectedConfig().getMessage())
                .setSmallIcon(current.smallIconId());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with the same id replaces the notification already shown under that id
        // instead of adding a second one.
        manager.notify(3333, builder.build());
    }

    @Override
    public void vpnError(VpnException e) {
    }
}
