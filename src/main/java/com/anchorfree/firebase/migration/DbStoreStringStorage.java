/*
 * Reads and removes strings in the private preferences file named db_store.
 */
package com.anchorfree.firebase.migration;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old "db store" preferences file of the VPN SDK.
 */
public final class DbStoreStringStorage implements StringKeyValueStorage {

    private final SharedPreferences preferences;

    public DbStoreStringStorage(Context context) {
        preferences = context.getSharedPreferences("db_store", Context.MODE_PRIVATE);
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public void remove(String key) {
        // apply() writes in the background, so this preferences object sees the removal at once
        // but the disk may get it later.
        preferences.edit().remove(key).apply();
    }
}
