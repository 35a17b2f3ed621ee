/*
 * Serves a VpnConfig to callers through ContentProvider.call() rather than through queries. Gson
 * parses the config from a raw resource that manifest meta-data selects, and the result is cached
 * in the provider instance. Later calls return the cached object until a caller asks for a reset,
 * which reparses the resource. The query, insert, update, delete and getType hooks carry no data.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.anchorfree.hydrasdk.ResourceIds;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.config.VpnConfig;
import com.google.gson.Gson;

/**
 * Hands the VPN service its config: the raw JSON resource that the manifest's
 * "com.anchorfree.vpnsdk.vpn_config" meta-data names.
 */
public class VpnConfigProvider extends ContentProvider {

    /**
     * Stays null until the first call(), which loads it whatever method name is passed.
     */
    private VpnConfig config;

    public static Uri getContentUri(Context context) {
        return Uri.parse(String.format("content://%s.vpn.config", context.getPackageName()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any method name other than the reset name returns the cached config unchanged.
        if ("reset_to_default_vpn_config".equals(method) || config == null) {
            config = loadDefault(getContext());
        }
        Bundle result = new Bundle();
        result.putParcelable("vpn_config", config);
        return result;
    }

    private static VpnConfig loadDefault(Context context) {
        int resId = ConfigMetaDataReader.getConfigValue(context, "com.anchorfree.vpnsdk.vpn_config", ResourceIds.example_vpn_config);
        try {
            return new Gson().fromJson(ConfigReader.readRaw(context.getResources(), resId), VpnConfig.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null because all data goes out through call().
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
