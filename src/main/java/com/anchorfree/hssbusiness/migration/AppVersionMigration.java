/*
 * Moves the selected server location, once, from an older preferences entry into a JSON-backed
 * entry read through the storage layer. A boolean flag and the location both live in the default
 * shared preferences. The constructor builds delegates for them, tied to the property references
 * in the static array. migrate() checks the flag, parses the old entry with
 * SelectedLocationAdapter when it exists, writes the result and then sets the flag, so later calls
 * do nothing.
 */
package com.anchorfree.hssbusiness.migration;

import android.content.Context;
import android.preference.PreferenceManager;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.architecture.data.ServerLocationJsonAdapter;
import app.storage.Storage;
import app.storage.StorageValueDelegate;
import app.prefs.PreferencesStorage;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppVersionMigration {
    
    /**
     * Index 0 is the migratedTo_1_1_0 property and index 1 is the selectedLocation property; the
     * getters and setters pass these to the delegates, so the order must match the static
     * initializer.
     */
    static final KProperty[] propertyDelegates;
    private static String selectedLocationKey;
    private static String migratedFlagKey;
    
    private final PreferencesStorage storage;
    private final Moshi moshi;
    private final StorageValueDelegate migratedTo_1_1_0Delegate;
    private final StorageValueDelegate selectedLocationDelegate;
    
    private final void setSelectedLocation(ServerLocation value) {
        selectedLocationDelegate.setValue(this, propertyDelegates[1], value);
    }
    
    private final void setMigratedTo_1_1_0(boolean value) {
        migratedTo_1_1_0Delegate.setValue(this, propertyDelegates[0], value);
    }
    
    private final boolean getMigratedTo_1_1_0() {
        return (Boolean)migratedTo_1_1_0Delegate.getValue(this, propertyDelegates[0]);
    }
    
    /**
     * If parsing throws, the flag is never set, so the next call attempts the migration again.
     */
    public final void migrate() throws IOException {
        if (!getMigratedTo_1_1_0()) {
            // Carry over a location saved in the old format into the new storage
            if (storage.exists(selectedLocationKey)) {
                SelectedLocationAdapter adapter = new SelectedLocationAdapter();
                // The new selectedLocationDelegate uses this same key, so a successful write
                // replaces the old-format string stored under it.
                String json = storage.getValue(selectedLocationKey, "");
                ServerLocation result = adapter.fromJson(json);
                if (result != null) {
                    setSelectedLocation(result);
                }
            }
            setMigratedTo_1_1_0(true);
        }
    }
    
    public AppVersionMigration(Context context) {
        super();
        this.storage = new PreferencesStorage(PreferenceManager.getDefaultSharedPreferences(context));
        this.moshi = new Moshi.Builder().build();
        // The flag defaults to false, so on a fresh install the body runs once; with no stored
        // location it only sets the flag.
        this.migratedTo_1_1_0Delegate = Storage.DefaultImpls.booleanValue$default(this.storage, migratedFlagKey, false, false, 4, null);
        this.selectedLocationDelegate = this.storage.json(selectedLocationKey, new ServerLocation(), new ServerLocationJsonAdapter(this.moshi));
    }
    
    static {
        new AppVersionMigration.Companion();
        selectedLocationKey = "com.anchorfree.garmenex.GarmeNexRepository.SELECTED_VIRTUAL_LOCATION";
        migratedFlagKey = "com.anchorfree.hssbusiness.migration.MIGRATED_to_1_1_0";
        propertyDelegates = new KProperty[] { Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppVersionMigration.class), "migratedTo_1_1_0", "getMigratedTo_1_1_0()Z")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppVersionMigration.class), "selectedLocation", "getSelectedLocation()Lcom/anchorfree/architecture/data/ServerLocation;")) };
    }
    
    public static final class Companion
    {
        
        private Companion() {
            super();
        }
    }
}
