/*
 * Declares a remote key/value configuration that is read through typed getters, with reactive
 * fetching and change notification, plus a shared EMPTY instance that does nothing. Callers pass
 * defaults through setDefaults, start fetches as Completables and read values by key.
 * observeChanges emits the config itself. EMPTY lets code run with no backing source: its fetches
 * complete at once, its getters return false, 0 or an empty string, and its fetched, actual and
 * hasValue checks all return false.
 */
package com.anchorfree.kraken.config;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

public interface RemoteConfig {

    /**
     * Shared no-op instance. Its observeChanges uses Observable.never, which neither emits nor
     * completes, so a subscriber waiting for a first change from it receives nothing.
     */
    RemoteConfig EMPTY = new RemoteConfig() {
        @Override
        public Observable<RemoteConfig> observeChanges() {
            return Observable.never();
        }

        // Both the map and the typed fallbacks are ignored, so EMPTY's getters return their fixed
        // values whatever defaults were set.
        @Override
        public void setDefaults(Map<String, Object> defaults, RemoteConfigDefaults config) {
            // do nothing, empty
        }

        @Override
        public Completable fetch() {
            return Completable.complete();
        }

        // EMPTY completes this immediately, whatever number of seconds is passed.
        @Override
        public Completable fetch(long seconds) {
            return Completable.complete();
        }

        @Override
        public boolean getBoolean(String key) {
            return false;
        }

        @Override
        public long getLong(String key) {
            return 0;
        }

        @Override
        public double getDouble(String key) {
            return 0;
        }

        @Override
        public String getString(String key) {
            return "";
        }

        @Override
        public boolean isConfigFetched() {
            return false;
        }

        @Override
        public boolean isConfigActual() {
            return false;
        }

        @Override
        public boolean isConfigActual(long seconds) {
            return false;
        }

        @Override
        public boolean hasValue(String key) {
            return false;
        }
    };

    Observable<RemoteConfig> observeChanges();

    void setDefaults(Map<String, Object> defaults, RemoteConfigDefaults config);

    Completable fetch();

    Completable fetch(long seconds);

    boolean getBoolean(String key);

    long getLong(String key);

    double getDouble(String key);

    String getString(String key);

    boolean isConfigFetched();

    boolean isConfigActual();

    boolean isConfigActual(long seconds);

    boolean hasValue(String key);

}
