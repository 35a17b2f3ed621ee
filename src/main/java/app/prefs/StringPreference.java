/*
 * Property delegate that reads and writes one string preference through the prefs and key held by
 * AbstractPreference, falling back to a default when reading.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public final class StringPreference extends AbstractPreference<String> {

  private final String defaultValue;

  public StringPreference(SharedPreferences prefs, String prefKey, String defaultValue) {
    super(prefs, prefKey);
    this.defaultValue = defaultValue;
  }

  @Override public void setValue(Object thisRef, KProperty<?> property, String value) {

    // Writes through apply, so the call does not wait for the disk write.
    getPrefs().edit().putString(getPrefKey(), value).apply();
  }

  @Override public String getValue(Object thisRef, KProperty<?> property) {

    String result = getPrefs().getString(getPrefKey(), defaultValue);

    // A missing key or a stored null yields defaultValue.
    return result != null ? result : defaultValue;
  }
}
