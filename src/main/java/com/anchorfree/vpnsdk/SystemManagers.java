/*
 * Fetches three Android system services from one context on first use and caches them, so callers
 * share one instance of each. Each getter is synchronized on the SystemManagers object, so
 * concurrent first calls fetch a service only once.
 */
package com.anchorfree.vpnsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

public class SystemManagers {

    private final Context context;

    public SystemManagers(Context context) {
        this.context = context;
    }

    private ConnectivityManager connectivityManager;

    public synchronized ConnectivityManager getConnectivityManager() {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    private TelephonyManager telephonyManager;

    /**
     * Telephony and Wi-Fi managers come from the application context, while the connectivity
     * manager uses the constructor's context as given.
     */
    public synchronized TelephonyManager getTelephonyManager() {
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        }
        return telephonyManager;
    }

    private WifiManager wifiManager;

    public synchronized WifiManager getWifiManager() {
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }


}
