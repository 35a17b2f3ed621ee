package com.anchorfree.vpnautoconnect;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Started by AutoConnectOnBootReceiver after boot: lets the switcher turn the VPN on when the
 * settings say so, then stops.
 */
public class AutoConnectOnBootService extends Service {
    @Inject
    VpnAutoSwitcher autoSwitcher;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidInjection.inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        autoSwitcher.startVpnOnBoot();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
