/*
 * Produces a stable device identifier and persists it through a caller-supplied IdStorage, so
 * later calls return the stored value without querying the device again. Candidate ids come from
 * an ordered static list of IdSource implementations that read system and hardware identifiers.
 * Each candidate is lowercased and stripped down to letters and digits before it is used or saved.
 */
package com.anchorfree.hydrasdk.api;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdProvider {
    /**
     * Sources are tried in insertion order, so the Android ID wins whenever it yields a usable
     * value; the list is read on every getDeviceId call that finds no stored id.
     */
    static List<IdSource> sources;

    static {
        sources = new ArrayList<>();
        sources.add(new AndroidIdSource());
        sources.add(new WifiIdSource());
        sources.add(new BluetoothIdSource());
        sources.add(new ImeiIdSource());
        sources.add(new SimSerialIdSource());
    }

    // Uses the stored id, else the first non-empty source, else a random UUID; a new id is stored.
    public static String getDeviceId(final Context context, IdStorage idStorage) {
        String deviceId = idStorage.get();
        if (TextUtils.isEmpty(deviceId)) {
            for (IdSource source : sources) {
                // Any Throwable from a source moves on to the next one. Examples are a
                // SecurityException from a missing permission, or a NullPointerException when a
                // source returns null and normalize dereferences it.
                try {
                    deviceId = normalize(source.getId(context));
                    // A value that normalizes to empty, such as "::", is skipped as well.
                    if (!TextUtils.isEmpty(deviceId)) {
                        idStorage.save(deviceId);
                        return deviceId;
                    }
                }
                catch (Throwable e) {
                }
            }
            // A random UUID such as 123e4567-e89b-12d3-a456-426614174000 loses its hyphens,
            // leaving 32 hex characters.
            deviceId = normalize(UUID.randomUUID()
                    .toString());
            idStorage.save(deviceId);
        }
        return deviceId;
    }

    private static String normalize(String deviceId) {
        // For example, the MAC address AA:BB:CC:11:22:33 becomes aabbcc112233.
        return deviceId.toLowerCase()
                .replaceAll("[^A-Za-z0-9]", "");
    }

    public interface IdSource {
        String getId(Context context);
    }

    static class SimSerialIdSource implements IdSource {
        @Override
        @SuppressLint("MissingPermission")
        public String getId(Context context) {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tManager.getSimSerialNumber();
        }
    }

    static class ImeiIdSource implements IdSource {
        @Override
        @SuppressLint("MissingPermission")
        public String getId(Context context) {
            TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tManager.getDeviceId();
        }
    }

    static class BluetoothIdSource implements IdSource {
        @SuppressLint("MissingPermission")
        @Override
        public String getId(Context context) {
            // getDefaultAdapter returns null on devices without Bluetooth, and the resulting
            // NullPointerException is caught in getDeviceId.
            return BluetoothAdapter.getDefaultAdapter()
                    .getAddress();
        }
    }

    static class WifiIdSource implements IdSource {
        @Override
        @SuppressLint("MissingPermission")
        public String getId(Context context) {
            WifiInfo wifiInfo = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            // Without connection info this returns "", which getDeviceId skips like any empty id.
            return wifiInfo != null ? wifiInfo.getMacAddress() : "";
        }

    }

    static class AndroidIdSource implements IdSource {
        @Override
        public String getId(Context context) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }
}
