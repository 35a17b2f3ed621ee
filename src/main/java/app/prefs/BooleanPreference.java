/*
 * Exposes one boolean entry of SharedPreferences as a StorageValueDelegate. Reads fall back to a
 * fixed default, and writes are either synchronous or in the background depending on a constructor
 * flag.
 */
package app.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BooleanPreference extends AbstractPreference<Boolean> {
    private final boolean commitSynchronously;
    private final boolean defaultValue;

    public BooleanPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey, boolean commitSynchronously, boolean defaultValue) {
        super(prefs, prefKey);
        this.commitSynchronously = commitSynchronously;
        this.defaultValue = defaultValue;
    }

    @Override // app.storage.StorageValueDelegate
    public Boolean getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // An absent key yields defaultValue. If a value of another type is stored under the same
        // key, getBoolean throws ClassCastException.
        return Boolean.valueOf(getPrefs().getBoolean(getPrefKey(), this.defaultValue));
    }

    @SuppressLint({"ApplySharedPref"})
    public void persist(Object thisRef, @NotNull KProperty<?> property, boolean value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        SharedPreferences.Editor editor = getPrefs().edit().putBoolean(getPrefKey(), value);
        // commit() blocks until the write reaches disk, and its success flag is ignored here.
        // apply() updates memory at once and writes to disk asynchronously.
        if (this.commitSynchronously) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @Override // app.storage.StorageValueDelegate
    public void setValue(Object thisRef, KProperty<?> property, Boolean value) {
        // Unboxing a null value throws NullPointerException before anything is written.
        persist(thisRef, property, value.booleanValue());
    }
}
