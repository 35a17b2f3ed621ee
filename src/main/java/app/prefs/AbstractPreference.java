/*
 * Shared base for the SharedPreferences-backed StorageValueDelegate types. It null-checks and
 * holds the preferences store and the key, and each subclass reads and writes its own value type
 * under that key.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.storage.StorageValueDelegate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractPreference<T> implements StorageValueDelegate<T> {
    private final String prefKey;
    private final SharedPreferences prefs;

    public AbstractPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey) {
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");
        Intrinsics.checkParameterIsNotNull(prefKey, "prefKey");
        this.prefs = prefs;
        this.prefKey = prefKey;
    }

    @NotNull
    public final String getPrefKey() {
        return this.prefKey;
    }

    @NotNull
    public final SharedPreferences getPrefs() {
        return this.prefs;
    }
}
