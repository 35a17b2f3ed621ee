/*
 * Implements RemoteConfig by forwarding every call, unchanged, to a RemoteConfig supplied by
 * setDelegate. This lets the target be set or swapped after this object has been handed out.
 * Return values, including the Completable and the Observable, come straight from the current
 * delegate.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.config.RemoteConfig;
import com.anchorfree.kraken.config.RemoteConfigDefaults;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

class RemoteConfigDelegate implements RemoteConfig {
    /**
     * Null until setDelegate runs; every method dereferences it, so calling any of them earlier
     * throws NullPointerException.
     */
    private RemoteConfig delegate;

    @Override
    public Completable fetch() {
        return delegate.fetch();
    }

    @Override
    public Completable fetch(long timeoutMillis) {
        return delegate.fetch(timeoutMillis);
    }

    @Override
    public boolean isConfigFetched() {
        return delegate.isConfigFetched();
    }

    @Override
    public boolean isConfigActual() {
        return delegate.isConfigActual();
    }

    @Override
    public boolean isConfigActual(long actualIntervalInMillis) {
        return delegate.isConfigActual(actualIntervalInMillis);
    }

    @Override
    public String getString(String key) {
        return delegate.getString(key);
    }

    @Override
    public double getDouble(String key) {
        return delegate.getDouble(key);
    }

    @Override
    public long getLong(String key) {
        return delegate.getLong(key);
    }

    @Override
    public boolean getBoolean(String key) {
        return delegate.getBoolean(key);
    }

    @Override
    public boolean hasValue(String key) {
        return delegate.hasValue(key);
    }

    /**
     * The Observable comes from the delegate current at call time; swapping the delegate later
     * does not redirect an existing subscription.
     */
    @Override
    public Observable<RemoteConfig> observeChanges() {
        return delegate.observeChanges();
    }

    public void setDelegate(RemoteConfig delegate) {
        this.delegate = delegate;
    }

    @Override
    public void setDefaults(Map<String, Object> configMap, RemoteConfigDefaults defaults) {
        delegate.setDefaults(configMap, defaults);
    }
}
