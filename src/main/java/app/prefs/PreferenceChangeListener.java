/*
 * Bridges SharedPreferences change callbacks into an RxJava emitter, forwarding each non-null
 * changed key as the next item.
 */
package app.prefs;

import android.content.SharedPreferences;

import io.reactivex.ObservableEmitter;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  final ObservableEmitter emitter;

  PreferenceChangeListener(ObservableEmitter emitter) {
    this.emitter = emitter;
  }

  @Override public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // RxJava 2 rejects null items, so a null key is dropped rather than emitted.
    if (key != null) {
      emitter.onNext(key);
    }
  }
}
