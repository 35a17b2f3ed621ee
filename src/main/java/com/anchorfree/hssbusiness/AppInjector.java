/*
 * Static setters that write each given dependency straight into the matching field of an App, so
 * those fields must stay visible to this package. Each call overwrites the field without a null
 * check. Three setters take a Daemon, so the caller must hand the right daemon to each one.
 */
package com.anchorfree.hssbusiness;

import app.notification.NotificationProvider;

import architecture.daemons.Daemon;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the members of App that the graph hands it.
 */
public final class AppInjector {
    /**
     * Holds only static members and is never instantiated.
     */
    private AppInjector() {
    }

    public static void injectAndroidInjector(App app, DispatchingAndroidInjector<Object> androidInjector) {
        app.androidInjector = androidInjector;
    }

    public static void injectAutoConnectRepository(App app, VpnAutoSwitcher autoConnectRepository) {
        app.autoConnectRepository = autoConnectRepository;
    }

    public static void injectNotificationController(App app, NotificationProvider notificationController) {
        app.notificationController = notificationController;
    }

    public static void injectConnectionDaemon(App app, Daemon connectionDaemon) {
        app.connectionDaemon = connectionDaemon;
    }

    public static void injectTrackingDaemon(App app, Daemon trackingDaemon) {
        app.trackingDaemon = trackingDaemon;
    }

    public static void injectCarriersDaemon(App app, Daemon carriersDaemon) {
        app.carriersDaemon = carriersDaemon;
    }
}
