/*
 * Abstracts the device queries the network observer reads: active connection, carrier name, Wi-Fi
 * state and details, and Wi-Fi scan results.
 */
package app.network;

import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

public interface NetworkInfoProvider {
    NetworkInfo getActiveNetworkInfo();

    String getCarrierName();

    NetworkInfo getWifiNetworkInfo();

    WifiInfo getWifiInfo();

    List<ScanResult> getScanResults();
}
