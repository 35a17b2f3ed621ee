/*
 * Adapts a SharedPreferences object to the Storage interface. The delegate factories wrap the same
 * prefs in per-type preference objects. The observe methods build streams from key-change
 * notifications: each subscribes to observeChanges, keeps only its own key, re-reads the value on
 * every match, and prepends a read made at subscription time so the current value arrives first.
 * Batch writes go through one editor, and getValue reads raw stored objects from the full map.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.storage.Storage;
import app.storage.StorageValueDelegate;

import com.squareup.moshi.JsonAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.Callable;

public final class PreferencesStorage implements Storage {

  /**
   * Holds each listener registered by an active observeChanges subscription; the cancel action
   * removes it again.
   */
  private final HashSet<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashSet<SharedPreferences.OnSharedPreferenceChangeListener>();
  private final SharedPreferences prefs;

  public PreferencesStorage(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  @Override public StorageValueDelegate<Float> floatValue(String prefKey, float defaultValue) {
    return new FloatPreference(prefs, prefKey, defaultValue);
  }

  @Override public StorageValueDelegate<Long> longValue(String prefKey, long defaultValue) {
    return new LongPreference(prefs, prefKey, defaultValue);
  }

  @Override public StorageValueDelegate<String> string(String prefKey, String defaultValue) {
    return new StringPreference(prefs, prefKey, defaultValue);
  }

  @Override
  public StorageValueDelegate<Boolean> booleanValue(String prefKey, boolean defaultValue, boolean isImmediate) {
    // BooleanPreference takes isImmediate before defaultValue, the reverse of this method's
    // parameter order.
    return new BooleanPreference(prefs ,prefKey, isImmediate, defaultValue);
  }

  @Override public StorageValueDelegate<Integer> intValue(String prefKey, int defaultValue) {
    return new IntPreference(prefs, prefKey, defaultValue);
  }

  @Override public <T> StorageValueDelegate<T> json(String prefKey, T defaultValue, JsonAdapter<T> jsonAdapter) {
    return new ObjectPreference<>(prefs, prefKey, defaultValue, jsonAdapter);
  }

  // Emits the key of every changed preference; the listener is kept until the subscription is cancelled.
  public Observable<String> observeChanges() {
    // share makes all subscribers of this one returned Observable use a single listener,
    // registered on the first subscription and removed when the last one disposes; each call to
    // observeChanges builds a separate stream with its own listener.
    return Observable.create(new ObservableOnSubscribe<String>() {
      @Override public void subscribe(final ObservableEmitter<String> emitter) {

        final SharedPreferences.OnSharedPreferenceChangeListener listener = new PreferenceChangeListener(emitter);
        prefs.registerOnSharedPreferenceChangeListener(listener);

        listeners.add(listener);

        // Unregistering on cancel stops prefs from calling into an emitter whose subscriber is
        // gone.
        emitter.setCancellable(new Cancellable() {
          @Override public void cancel() {

            prefs.unregisterOnSharedPreferenceChangeListener(listener);
            listeners.remove(listener);
          }
        });
      }
    }).share();
  }

  @Override public Observable<Integer> observeInt(final String key, final int defaultValue) {

    // Example: for key "volume" with default 5, a subscriber first gets the stored int, or 5 if
    // absent, from the startWith read done at subscription time, then one value per later change
    // of "volume"; changes to other keys are filtered out.
    return observeChanges().filter(new IntKeyFilter<String>(key)).map(new Function<String, Integer>() {
      @Override public Integer apply(String s) {

        return prefs.getInt(s, defaultValue);
      }
    }).startWith(Observable.fromCallable(new Callable<Integer>() {
      @Override public Integer call() throws Exception {

        return prefs.getInt(key, defaultValue);
      }
    }));
  }

  @Override public <T> Observable<T> observeJson(final String key, final T defaultValue, final JsonAdapter<T> adapter) {

    return observeChanges().filter(new JsonKeyFilter<String>(key)).map(new Function<String, T>() {
      @Override public T apply(String s) throws Exception {

        // getJson can throw IOException from the adapter, which ends this stream with an error.
        return PrefsExtensionsKt.getJson(prefs, s, defaultValue, adapter);
      }
    }).startWith(Observable.fromCallable(new Callable<T>() {
      @Override public T call() throws Exception {

        return PrefsExtensionsKt.getJson(prefs, key, defaultValue, adapter);
      }
    }));
  }

  @Override public Observable<Boolean> observeBoolean(final String key, final boolean defaultValue) {

    return observeChanges().filter(new BooleanKeyFilter<>(key)).map(new Function<String, Boolean>() {
      @Override public Boolean apply(String s) {

        // Reading key rather than s gives the same result, since the filter passes only s equal to
        // key.
        return prefs.getBoolean(key, defaultValue);
      }
    }).startWith(Observable.fromCallable(new Callable<Boolean>() {
      @Override public Boolean call() throws Exception {

        return prefs.getBoolean(key, defaultValue);
      }
    }));
  }

  @Override public Observable<Long> observeLong(final String key, final long defaultValue) {

    return observeChanges().filter(new LongKeyFilter<String>(key)).map(new Function<String, Long>() {
      @Override public Long apply(String s) {

        return prefs.getLong(s, defaultValue);
      }
    }).startWith(Observable.fromCallable(new Callable<Long>() {
      @Override public Long call() throws Exception {

        return prefs.getLong(key, defaultValue);
      }
    }));
  }

  @Override public Observable<String> observeString(final String key, final String defaultValue) {

    return observeChanges().filter(new StringKeyFilter<String>(key)).map(new Function<String, String>() {
      @Override public String apply(String s) {

        return PrefsExtensionsKt.getStringNonNull(prefs, s, defaultValue);
      }
    }).startWith(Observable.fromCallable(new Callable<String>() {
      @Override public String call() throws Exception {

        return PrefsExtensionsKt.getStringNonNull(prefs, key, defaultValue);
      }
    }));
  }

  @Override public <T> T getValue(String key, T defaultValue) {

    // A missing key returns defaultValue; a present key returns the stored object cast unchecked
    // to T, so a type mismatch shows up as ClassCastException where the caller uses the result.
    if (!prefs.contains(key)) return defaultValue;

    Map<String, ?> all = prefs.getAll();

    Map.Entry<String, ?> pref = null;

    // Scans the getAll snapshot for the first entry whose key equals key.
    for (Map.Entry<String, ?> entry : all.entrySet()) {

      if (key.equals(entry.getKey())) {

        pref = entry;
        break;
      }
    }
    //noinspection unchecked
    return (T) pref.getValue();
  }

  /**
   * All pairs go into one editor applied once; an unsupported value makes putValue throw before
   * apply, so nothing from that batch is written.
   */
  @Override public void setValues(Map<String, ?> keyValuePairs) {

    SharedPreferences.Editor editor = prefs.edit();

    for (Map.Entry<String, ?> entry : keyValuePairs.entrySet()) {

      putValue(editor, entry.getKey(), entry.getValue());
    }

    editor.apply();
  }

  @Override public boolean exists(String key) {

    return prefs.contains(key);
  }

  private void putValue(SharedPreferences.Editor editor, String key, Object value) {

    // Only Long, Boolean, Integer, String and Float are stored; null, Double or any other type
    // throws IllegalArgumentException.
    if (value instanceof Long) {

      editor.putLong(key, (Long) value);
    } else if (value instanceof Boolean) {

      editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {

      editor.putInt(key, (Integer) value);
    } else if (value instanceof String) {

      editor.putString(key, (String) value);
    } else if (value instanceof Float) {

      editor.putFloat(key, (Float) value);
    } else {

      throw new IllegalArgumentException("Unsupported value type");
    }
  }
}
