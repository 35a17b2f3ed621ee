/*
 * Exposes one int entry of SharedPreferences as a StorageValueDelegate, returning the configured
 * default when the key is absent.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IntPreference extends AbstractPreference<Integer> {
    private final int defaultValue;

    public IntPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey, int defaultValue) {
        super(prefs, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override // app.storage.StorageValueDelegate
    public Integer getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return Integer.valueOf(getPrefs().getInt(getPrefKey(), this.defaultValue));
    }

    public void persist(Object thisRef, @NotNull KProperty<?> property, int value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Always uses apply(), so readers see the value immediately while the disk write happens
        // later with no result reported.
        getPrefs().edit().putInt(getPrefKey(), value).apply();
    }

    @Override // app.storage.StorageValueDelegate
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        // A null Integer throws NullPointerException on unboxing, so nothing is stored.
        persist(thisRef, property, value.intValue());
    }
}
