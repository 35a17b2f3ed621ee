/*
 * Keeps one carrier's remote config in the SDK preferences and answers key lookups from it.
 * fetchConfig does nothing while the stored fetch time is younger than maxCacheAge. Otherwise it
 * asks ApiClient.getConfig, takes the "config" object from the response body and wraps it in a
 * stored response object. It then commits that object, written as JSON with Gson, together with
 * the current time under keys that carry the carrier id. Only after that commit are the static
 * listeners told, so an onChange handler that calls get already sees the new values. get parses
 * the stored JSON again on each call, and getFiles builds on get.
 */
package com.anchorfree.hydrasdk.cnl;

import android.content.Context;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import bolts.Task;
import bolts.TaskCompletionSource;

/**
 * The carrier's remote config from the backend ("config" of the answer), kept in the SDK
 * preferences with the time it was fetched. Defaults stand in for keys the config lacks.
 */
public class RemoteConfigProvider {

    /**
     * One hour in milliseconds (3,600,000), a value a caller can pass to fetchConfig as
     * maxCacheAge.
     */
    public static final long DEFAULT_CACHE_AGE = TimeUnit.HOURS.toMillis(1);

    /**
     * Static, so every provider of every carrier shares the list: a fetch for any one carrier
     * notifies all registered listeners. The copy-on-write list lets a listener add or remove
     * listeners during the notification loop without a ConcurrentModificationException.
     */
    private static final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    private final ApiClient apiClient;
    private final PreferenceStore store;
    /**
     * Suffix of both preference keys, so each carrier keeps its own config and fetch time.
     */
    private final String carrierId;
    /**
     * setDefaults replaces this whole map rather than merging into it.
     */
    private Map<String, Object> defaults = new HashMap<>();

    public RemoteConfigProvider(Context context, ApiClient apiClient, String carrierId) {
        this.apiClient = apiClient;
        this.store = PreferenceStore.getInstance(context);
        this.carrierId = carrierId;
    }

    public static void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The telemetry's RemoteConfigUrlProvider reads every key under "pref:config:remote1".
     */
    private String configKey() {
        // For carrier "abc" the key is "pref:config:remote1:abc".
        return "pref:config:remote1:" + carrierId;
    }

    private String timeKey() {
        return "pref:config:remote:time:" + carrierId;
    }

    /**
     * 0 means no config was ever stored, and fetchConfig reads that as "nothing cached".
     */
    public long lastFetchTime() {
        return store.getLong(timeKey(), 0L);
    }

    public void setDefaults(Map<String, Object> defaults) {
        this.defaults = defaults;
    }

    /**
     * Fetches the config unless the stored one is younger than maxCacheAge; listeners hear of a
     * fetched config.
     */
    public Task<Void> fetchConfig(long maxCacheAge) {
        // Math.abs turns a fetch time in the future, as after a clock change, into an age too.
        // Example: fetched at 1,000,000, now 2,000,000 and maxCacheAge 3,600,000 gives an age of
        // 1,000,000, which is less than maxCacheAge, so no request is made. A maxCacheAge of 0 or
        // less always fetches.
        if (lastFetchTime() != 0L && Math.abs(System.currentTimeMillis() - lastFetchTime()) < maxCacheAge) {
            // The task is already complete and no listener is called.
            return Task.forResult(null);
        }
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        apiClient.getConfig(new ApiCallback<RemoteConfigResponse>() {
            @Override
            public void onSuccess(ApiRequest request, RemoteConfigResponse data) {
                try {
                    // optJSONObject gives null when "config" is missing or is not an object. A
                    // body that is not valid JSON throws JSONException.
                    JSONObject config = new JSONObject(data.getBody()).optJSONObject("config");
                    // Two classes are named RemoteConfigResponse: the imported one is the network
                    // answer, and the fully named one is the stored wrapper around the config JSON
                    // string.
                    com.anchorfree.hydrasdk.api.response.RemoteConfigResponse stored = new com.anchorfree.hydrasdk.api.response.RemoteConfigResponse(
                            config == null ? "{}" : config.toString());
                    // Config and time go through one editor and one synchronous commit, so both
                    // are written before any listener runs.
                    store.edit().putString(configKey(), new Gson().toJson(stored))
                            .putLong(timeKey(), System.currentTimeMillis()).commit();
                } catch (JSONException e) {
                    // Nothing is stored: the old config and fetch time stay, and the return skips
                    // the listeners.
                    source.setError(e);
                    return;
                }
                // Listeners run on the thread of the API callback, before the task completes.
                for (ChangeListener listener : listeners) {
                    listener.onChange();
                }
                source.setResult(null);
            }

            @Override
            public void onError(ApiException error) {
                // API errors pass to the task unchanged, and the store is not touched.
                source.setError(error);
            }
        });
        return source.getTask();
    }

    public Object get(String key, Object defaultValue) {
        try {
            // With no stored string, Gson returns null for a null input, and the lookup goes
            // straight to the defaults.
            com.anchorfree.hydrasdk.api.response.RemoteConfigResponse stored = new Gson().fromJson(store.getString(configKey(), null), com.anchorfree.hydrasdk.api.response.RemoteConfigResponse.class);
            // opt gives null for a missing key. A key whose JSON value is null yields
            // JSONObject.NULL, which is not null and is therefore returned as it is.
            Object value = stored == null ? null : new JSONObject(stored.getConfig()).opt(key);
            if (value != null) {
                return value;
            }
        } catch (JSONException ignored) {
        }
        // Order of lookup: stored value, then the defaults map, then the argument. Example: "x"
        // absent from the config, defaults {"x": 5}, get("x", 7) returns 5.
        Object fallback = defaults.get(key);
        return fallback != null ? fallback : defaultValue;
    }

    public FilesObject getFiles() {
        Object files = get("files", null);
        // The "files" value is a JSONObject, and its JSON text is parsed again by Gson into
        // FilesObject. When the key is missing, the result is an empty FilesObject whose hashes
        // are null.
        return files == null ? new FilesObject() : new Gson().fromJson(files.toString(), FilesObject.class);
    }

    /**
     * Told after each fetched config is stored, and not when fetchConfig answers from the cache.
     */
    public interface ChangeListener {
        void onChange();
    }

    /**
     * Hashes of the carrier's downloadable files.
     */
    public static class FilesObject {
        /**
         * Each hash stays null when the "files" object lacks its key.
         */
        @SerializedName("cnl")
        private String cnl;
        @SerializedName("bpl")
        private String bpl;

        public String getCnl() {
            return cnl;
        }

        public String getBpl() {
            return bpl;
        }

        @Override
        public String toString() {
            return "FilesObject{cnl='" + cnl + "', bpl='" + bpl + "'}";
        }
    }
}
