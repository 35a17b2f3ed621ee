/*
 * Persists a device id under one preference key, writing through the store's editor and reading it
 * back with an empty-string default.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.IdStorage;
import com.anchorfree.hydrasdk.store.PreferenceStore;

public class DeviceIdStorage implements IdStorage {

    public static final String TAG = "pref_hydrasdk_device_id";
    private final PreferenceStore store;

    public DeviceIdStorage(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public void save(String deviceId) {
        PreferenceStore.Editor editor = store.edit();
        editor.putString(TAG, deviceId);
        // apply() is the step that commits the edit; without it, putString alone would not be
        // visible to later get() calls.
        editor.apply();
    }

    @Override
    public String get() {
        // Returns "" when nothing has been saved, so callers test for an empty string rather than
        // null.
        return store.getString(TAG, "");
    }
}
