/*
 * Reads network details on demand from the connectivity, Wi-Fi and telephony services, which are
 * looked up once in the constructor. Each method makes a single platform call and returns its
 * result unchanged, nulls included.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.util.List;

/**
 * Reads the device's networks from the platform's connectivity, Wi-Fi and telephony services.
 */
public final class DeviceNetworkInfo implements NetworkInfoProvider {
    private final ConnectivityManager connectivityManager;
    private final WifiManager wifiManager;
    private final TelephonyManager telephonyManager;

    public DeviceNetworkInfo(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The Wi-Fi service comes from the application context, the other two from the context
        // passed in.
        this.wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Override
    public NetworkInfo getActiveNetworkInfo() {
        // Null when the device has no active network.
        return connectivityManager.getActiveNetworkInfo();
    }

    @Override
    public String getCarrierName() {
        return telephonyManager.getNetworkOperatorName();
    }

    @Override
    public NetworkInfo getWifiNetworkInfo() {
        // Asks for the Wi-Fi network by type, whether or not it is the active one.
        return connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    }

    @Override
    public WifiInfo getWifiInfo() {
        return wifiManager.getConnectionInfo();
    }

    @Override
    public List<ScanResult> getScanResults() {
        // Returns the results of the latest scan; no new scan is started here.
        return wifiManager.getScanResults();
    }
}
