/*
 * Stores an arbitrary object as JSON under one SharedPreferences key, converting it with a Moshi
 * JsonAdapter. The actual read and write are delegated to the getJson and putJson helpers, with
 * the configured default value passed along on reads.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ObjectPreference<T> extends AbstractPreference<T> {
    private final T defaultValue;
    private final JsonAdapter<T> jsonAdapter;

    public ObjectPreference(@NotNull SharedPreferences prefs, @NotNull String prefKey, T defaultValue, @NotNull JsonAdapter<T> jsonAdapter) {
        super(prefs, prefKey);
        Intrinsics.checkParameterIsNotNull(jsonAdapter, "jsonAdapter");
        this.defaultValue = defaultValue;
        this.jsonAdapter = jsonAdapter;
    }

    @Override // app.storage.StorageValueDelegate
    public T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        try {
            // The cast to T is unchecked. getJson's checked IOException is rethrown as
            // UncheckedIOException, so getValue keeps the delegate's signature without a throws
            // clause.
            return (T) PrefsExtensionsKt.getJson(getPrefs(), getPrefKey(), this.defaultValue, this.jsonAdapter);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override // app.storage.StorageValueDelegate
    public void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkParameterIsNotNull(property, "property");
        // Unlike getValue, no exception wrapping happens here; anything putJson raises reaches the
        // caller unchanged.
        PrefsExtensionsKt.putJson(getPrefs(), getPrefKey(), value, this.jsonAdapter);
    }
}
