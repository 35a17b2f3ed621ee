/*
 * Static SharedPreferences helpers for reading strings with a default and for storing and reading
 * Moshi-encoded JSON under a string key.
 */
package app.prefs;

import android.content.SharedPreferences;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

public final class PrefsExtensionsKt {

  public static final <T> T getJson(SharedPreferences prefs, String key, T defaultValue, JsonAdapter<T> adapter) throws IOException {

    // A missing key or an empty stored string gives the empty string here, which skips parsing and
    // returns defaultValue; a null from fromJson also falls back to it.
    String json = PrefsExtensionsKt.getStringNonNull(prefs, key, "");

    T value;

    if (json.length() == 0) {

      value = null;
    } else {

      value = adapter.fromJson(json);
    }

    return value != null ? value : defaultValue;
  }

  public static final String getStringNonNull(SharedPreferences prefs, String key, String defaultValue) {

    // Substitutes defaultValue for a stored null, so the result is null only when defaultValue is
    // null.
    String string = prefs.getString(key, defaultValue);

    return string != null ? string : defaultValue;
  }

  public static final <T> void putJson(SharedPreferences prefs, String key, T value, JsonAdapter<T> adapter) {

    // apply writes to disk asynchronously, but reads that follow see the new value.
    prefs.edit().putString(key, adapter.toJson(value)).apply();
  }
}
