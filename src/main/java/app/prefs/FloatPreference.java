/*
 * Exposes one float entry of SharedPreferences as a StorageValueDelegate, returning the configured
 * default when the key is absent.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FloatPreference extends AbstractPreference<Float> {
    private final float defaultValue;

    public FloatPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey, float defaultValue) {
        super(prefs, prefKey);
        this.defaultValue = defaultValue;
    }

    @Override // app.storage.StorageValueDelegate
    public Float getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        return Float.valueOf(getPrefs().getFloat(getPrefKey(), this.defaultValue));
    }

    public void persist(Object thisRef, @NotNull KProperty<?> property, float value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Always uses apply(), so the new value is visible to readers at once but reaches disk
        // asynchronously, and a failed disk write is not reported.
        getPrefs().edit().putFloat(getPrefKey(), value).apply();
    }

    @Override // app.storage.StorageValueDelegate
    public void setValue(Object thisRef, KProperty<?> property, Float value) {
        // A null value throws NullPointerException on unboxing, before the editor is opened.
        persist(thisRef, property, value.floatValue());
    }
}
