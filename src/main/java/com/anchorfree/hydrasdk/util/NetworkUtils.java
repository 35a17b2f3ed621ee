/*
 * Small network and app helpers: a reachability timer, the app's version name, and the device's
 * public IP as reported by an external service and cached in a PreferenceStore. Caught failures
 * become neutral values (0 or "") rather than exceptions, so callers must read those values as
 * unknown.
 */
package com.anchorfree.hydrasdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.store.PreferenceStore;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class NetworkUtils {
    public static double ping(String address) {
        double result = 0;
        // The clock starts before the name lookup, so DNS resolution time is included in the
        // result.
        long startTime = System.currentTimeMillis();

        try {
            if (Inet4Address.getByName(address)
                    .isReachable(1000)) {
                // Elapsed milliseconds become seconds, so 250 ms gives 0.25; an address not
                // reachable within the 1000 ms timeout, or any error, leaves the result at 0.
                result = (System
                        .currentTimeMillis() - startTime)
                        / 1000F;
            }
        }
        catch (Throwable e) {
        }
        return result;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return pInfo.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    // Returns the cached public IP while it is younger than 12 hours, otherwise asks ipify again.
    public static String getRemoteIp(PreferenceStore prefs) {
        String prefix = "utils_";
        String remoteIp = prefs.getString(prefix + "cache_remote_ip", "");
        long lastDate = prefs.getLong(prefix + "cache_remote_ttl", 0L);

        // Math.abs also accepts a stored timestamp in the future, within the window. For example,
        // an IP stored at 10:00 is returned at 21:59 but refetched at 22:01. A missing timestamp
        // defaults to 0, so it always triggers a fetch.
        if (!TextUtils.isEmpty(remoteIp)
                && Math.abs(lastDate - System.currentTimeMillis()) < TimeUnit.HOURS.toMillis(12)) {
            return remoteIp;
        }


        try {
            URL url = new URL("https://api.ipify.org");
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("GET");
            StringBuilder content;

            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()))) {
                String inputLine;
                content = new StringBuilder();
                // Lines are joined without separators, so a one-line response is stored exactly as
                // received.
                while ((inputLine = in.readLine()) != null) {
                    content.append(inputLine);
                }
            } finally {
                con.disconnect();
            }

            // The IP and timestamp are written only after a successful read, so a failed request
            // leaves the previous cache entry in place.
            PreferenceStore.Editor editor = prefs.edit();
            editor.putString(prefix + "cache_remote_ip", content.toString());
            editor.putLong(prefix + "cache_remote_ttl", System.currentTimeMillis());
            editor.apply();

            return content.toString();
        }
        catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
