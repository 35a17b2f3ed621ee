package app.network;

import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

public interface NetworkInfoProvider {
    NetworkInfo getActiveNetworkInfo();

    /**
     * May return null or empty; NetworkObserver then uses UNKNOWN_CARRIER.
     */
    String getCarrierName();

    NetworkInfo getWifiNetworkInfo();

    WifiInfo getWifiInfo();
}
