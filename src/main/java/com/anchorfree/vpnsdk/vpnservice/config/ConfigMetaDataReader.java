/*
 * Reads an integer resource id stored under a given key in the app's manifest meta-data. If the
 * key is absent or holds zero, it fails with an unchecked exception. The exception's message
 * includes the text of a default raw resource, to show what configuration is expected.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.res.AppStringIds;
import app.io.FileUtils;

import com.anchorfree.vpnsdk.utils.SdkLogger;

import java.io.IOException;

public class ConfigMetaDataReader {

    private static final SdkLogger log = SdkLogger.create("VpnConfigProvider");

    public static int getConfigValue(Context context, String name, int defaultResId) {
        String content = null;
        PackageManager manager = context.getPackageManager();

        ApplicationInfo appInfo = null;
        // Kept so that a failed package lookup is attached as the cause of the exception thrown
        // below; otherwise the cause is null.
        PackageManager.NameNotFoundException exception = null;
        try {
            appInfo = manager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            exception = e;
        }
        Bundle data = appInfo != null ? appInfo.metaData : null;
        // A missing key and a stored value of 0 both give 0, so 0 is treated as "not configured".
        int id = (data != null && data.containsKey(name))
                ? data.getInt(name)
                : 0;

        if (id == 0) {
            // The error message carries the default raw config to show what is expected.
            try {
                // If reading fails, the error is only logged and content stays null, so the
                // message ends in the text "null".
                content = FileUtils.readString(context.getResources().openRawResource(defaultResId));
            } catch (IOException e) {
                log.error(e);
            }
            throw new RuntimeException(context.getString(AppStringIds.missing_vpn_config_error, name) + content, exception);
        }

        return id;
    }
}
