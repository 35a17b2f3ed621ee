/*
 * Starts the app in three steps. It first migrates the stored data of the old version. It then
 * builds the dependency graph with the VPN SDK settings, the VPN keep-alive notification and the
 * Firebase projects read from resources, and lets the graph fill its fields. Finally it configures
 * the notification provider with three notification setups and starts the connection, tracking and
 * carriers daemons.
 */
package com.anchorfree.hssbusiness;

import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import app.notification.NotificationConfig;
import app.notification.NotificationProvider;
import app.notification.NotificationProviderConfig;

import architecture.daemons.Daemon;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;
import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.hssbusiness.di.AppComponentImpl;
import com.anchorfree.hssbusiness.migration.AppVersionMigration;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.wifisecuritybusiness.R;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The application: builds the app graph, then starts what the graph hands it.
 */
public class App extends Application implements HasAndroidInjector {
    /**
     * These fields are set by inject(this) in onCreate and stay null before it.
     */
    DispatchingAndroidInjector<Object> androidInjector;
    VpnAutoSwitcher autoConnectRepository;
    NotificationProvider notificationController;
    Daemon connectionDaemon;
    Daemon trackingDaemon;
    Daemon carriersDaemon;

    @Override
    public void onCreate() {
        super.onCreate();
        // The old version's stored location is carried over before anything reads it.
        try {
            new AppVersionMigration(this).migrate();
        } catch (IOException e) {
            // A failed migration is rethrown unchecked, so onCreate ends here, the graph is not
            // built and no daemon starts.
            throw new UncheckedIOException(e);
        }
        // The graph must be built and injected first, because every line after it uses the
        // injected fields.
        AppComponentImpl.builder()
                .application(this)
                .sdkConfig(HydraSDKConfig.newBuilder().build())
                .notificationConfig(com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig.newBuilder()
                        .channelId("vpnKeepAlive")
                        .smallIconId(R.drawable.ic_notification_small)
                        .inConnecting(getString(R.string.app_name), getString(R.string.default_connect_notification_message))
                        .inConnected(getString(R.string.app_name), getString(R.string.protection_state_protected_description))
                        .build())
                .firebaseModules(firebaseAppCreds(getResources()))
                .build()
                .inject(this);
        notificationController.init(notificationProviderConfig());
        connectionDaemon.start();
        trackingDaemon.start();
        carriersDaemon.start();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injector set during onCreate, or null if asked before injection.
        return androidInjector;
    }

    /** The Firebase projects the users sign in to, from the app's resources. */
    private static List<FirebaseAppCreds> firebaseAppCreds(Resources resources) {
        String[] apiKeys = resources.getStringArray(R.array.firebase_api_keys);
        String[] appIds = resources.getStringArray(R.array.firebase_app_ids);
        String[] dbUrls = resources.getStringArray(R.array.firebase_db_urls);
        List<FirebaseAppCreds> creds = new ArrayList<>();
        // The three arrays are read as parallel lists indexed together. The loop runs over appIds,
        // so apiKeys and dbUrls need at least as many entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < appIds.length; i++) {
            creds.add(new FirebaseAppCreds(apiKeys[i], appIds[i], dbUrls[i]));
        }
        return creds;
    }

    private NotificationProviderConfig notificationProviderConfig() {
        // Every notification below opens MainActivity through this one intent.
        Intent open = new Intent(this, MainActivity.class);
        // Three setups in order: the auto-connect one, with only the app name as its title, then
        // the high-risk and low-risk ones, which share the risk icon, colour and channel name.
        return new NotificationProviderConfig(
                new NotificationConfig(getString(R.string.app_name), null, null, R.drawable.ic_notification_small, null, open,
                        "channel: Auto Connect"),
                new NotificationConfig(getString(R.string.notification_high_risk_title), getString(R.string.notification_high_risk_message),
                        R.drawable.ic_notification_risk, R.drawable.ic_notification_small, R.color.notification_risk, open,
                        "channel: Risk detection"),
                new NotificationConfig(getString(R.string.notification_low_risk_title), getString(R.string.notification_low_risk_message),
                        R.drawable.ic_notification_risk, R.drawable.ic_notification_small, R.color.notification_risk, open,
                        "channel: Risk detection"),
                null, 8, null);
    }
}
