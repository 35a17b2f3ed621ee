/*
 * Exposes one long entry of SharedPreferences as a StorageValueDelegate, returning the configured
 * default when the key is absent.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongPreference extends AbstractPreference<Long> {
    private final long defaultValue;

    public LongPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey, long defaultValue) {
        super(prefs, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override // app.storage.StorageValueDelegate
    public Long getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return Long.valueOf(getPrefs().getLong(getPrefKey(), this.defaultValue));
    }

    public void persist(Object thisRef, @NotNull KProperty<?> property, long value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Always uses apply(): the in-memory value changes at once, and the disk write happens
        // asynchronously with no failure reported.
        getPrefs().edit().putLong(getPrefKey(), value).apply();
    }

    @Override // app.storage.StorageValueDelegate
    public void setValue(Object thisRef, KProperty<?> property, Long value) {
        // A null Long throws NullPointerException on unboxing, before any editor is created.
        persist(thisRef, property, value.longValue());
    }
}
