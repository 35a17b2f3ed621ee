/*
 * Wraps the app-private shared preferences file "hydra_sdk_prefs". Every instance, whether built
 * by the constructor, getInstance or create, opens that same file through the application context,
 * so separate instances see the same data. Editor gathers writes and only apply or commit stores
 * them.
 */
package com.anchorfree.hydrasdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's own preferences.
 */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // The application context keeps a store from holding on to the Context it was given, such
        // as an activity.
        preferences = context.getApplicationContext().getSharedPreferences("hydra_sdk_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call rather than caching one, and create does the same.
     */
    public static PreferenceStore getInstance(Context context) {
        return new PreferenceStore(context);
    }

    public static PreferenceStore create(Context context) {
        return new PreferenceStore(context);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /**
     * Scans every key that getAll returns, so the cost grows with the number of stored keys and
     * the result order is not defined. An empty prefix matches every key.
     */
    public List<String> findKeys(String prefix) {
        List<String> keys = new ArrayList<>();
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(prefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Each call starts a separate batch. Its changes stay invisible to readers until apply or
     * commit.
     */
    public Editor edit() {
        return new Editor(preferences.edit());
    }

    public static class Editor {
        private final SharedPreferences.Editor editor;

        Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putString(String key, String value) {
            editor.putString(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            editor.putLong(key, value);
            return this;
        }

        public Editor remove(String key) {
            editor.remove(key);
            return this;
        }

        /**
         * apply writes in the background and reports nothing, while commit writes before it
         * returns and reports whether the write succeeded.
         */
        public void apply() {
            editor.apply();
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
