/*
 * Implements RemoteConfig on top of a RemoteConfigProvider created for one carrier. Typed getters
 * read raw values through the provider and fall back to typed defaults when a value is missing or
 * has another type. fetch wraps the provider's asynchronous fetch in a Completable, and
 * observeChanges wraps the provider's class-level listeners in an Observable.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;

import androidx.annotation.Keep;

import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.cnl.RemoteConfigProvider;
import com.anchorfree.kraken.config.RemoteConfig;
import com.anchorfree.kraken.config.RemoteConfigDefaults;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteConfigImpl implements RemoteConfig {

    private final RemoteConfigProvider provider;
    /**
     * These typed fallbacks are used until setDefaults replaces them.
     */
    private com.anchorfree.kraken.config.RemoteConfigDefaults defaults = new com.anchorfree.kraken.config.RemoteConfigDefaults.Builder()
                .build();

    public RemoteConfigImpl(String carrierId,
                            Context context,
                            ApiClient apiClient) {
        provider = new RemoteConfigProvider(context, apiClient, carrierId);
    }

    /**
     * Passing null as the default lets the getters tell an absent key from a stored value.
     */
    @Keep
    private Object remoteConfigGet(String key, Object defaultValue) {
        return provider.get(key, defaultValue);
    }

    @Override
    public Completable fetch() {
        return fetch(RemoteConfigProvider.DEFAULT_CACHE_AGE);
    }

    @Override
    public Completable fetch(long maxCacheAge) {
        return Completable.create(emitter -> {
            // The continuation runs whatever the outcome, and any result that is not faulted
            // completes. Nothing is emitted once the subscriber has disposed.
            provider
                    .fetchConfig(maxCacheAge)
                    .continueWith(task -> {
                        if (!emitter.isDisposed()) {
                            if (task.isFaulted()) {
                                emitter.onError(task.getError());
                            } else {
                                emitter.onComplete();
                            }
                        }
                        return null;
                    });
        });
    }

    @Override
    public boolean getBoolean(String key) {
        Object obj = remoteConfigGet(key, null);
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        } else {
            return defaults.getDefBoolean();
        }
    }

    @Override
    public double getDouble(String key) {
        Object obj = remoteConfigGet(key, null);
        // Only a stored Double is accepted; an Integer or Long value falls back to the default
        // double.
        if (obj instanceof Double) {
            return (Double) obj;
        } else {
            return defaults.getDefDouble();
        }
    }


    @Override
    public long getLong(String key) {
        Object obj = remoteConfigGet(key, null);
        // Integer values are widened, so a stored 30 returns 30L.
        if (obj instanceof Long) {
            return (Long) obj;
        } else if (obj instanceof Integer) {
            return (long) (Integer) obj;
        } else {
            return defaults.getDefLong();
        }
    }

    @Override
    public String getString(String key) {
        Object obj = remoteConfigGet(key, null);
        if (obj instanceof String) {
            return (String) obj;
        } else if (obj instanceof JSONObject || obj instanceof JSONArray) {
            return obj.toString();
        } else {
            return defaults.getDefString();
        }
    }

    @Override
    public boolean hasValue(String key) {
        return provider.get(key, null) != null;
    }

    @Override
    public boolean isConfigActual() {
        return isConfigActual(RemoteConfigProvider.DEFAULT_CACHE_AGE);
    }

    @Override
    public boolean isConfigActual(long maxCacheAge) {
        // The absolute difference also counts a fetch time in the future by its distance; a fetch
        // 1000 ms ago with maxCacheAge 5000 gives true.
        return Math.abs(provider.lastFetchTime() - System.currentTimeMillis()) < maxCacheAge;
    }

    @Override
    public boolean isConfigFetched() {
        // A last fetch time of 0 is read as never fetched.
        return provider.lastFetchTime() != 0L;
    }

    @Override
    public Observable<RemoteConfig> observeChanges() {
        return Observable.create((ObservableOnSubscribe<RemoteConfig>) emitter -> {
            RemoteConfigProvider.ChangeListener listener = () -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(RemoteConfigImpl.this);
                }
            };

            // The cancellable is set before registering, so disposing removes the listener. Each
            // emitted item is this instance, and the stream never completes on its own.
            emitter.setCancellable(() -> RemoteConfigProvider.removeListener(listener));
            RemoteConfigProvider.addListener(listener);
        });
    }

    @Override
    public void setDefaults(Map<String, Object> defaults, RemoteConfigDefaults rcDefaults) {
        this.defaults = rcDefaults;
        provider.setDefaults(defaults);
    }
}
