/*
 * Declares a key-based preference store that exposes each value either as an Observable stream or
 * as a StorageValueDelegate that reads and writes it as a property, with a caller-supplied default
 * for each key. JSON entries also take a Moshi JsonAdapter for the value type. DefaultImpls holds
 * static helpers that let callers leave out the default value, and for booleans the immediate
 * flag, by passing a bitmask that selects fixed fallbacks before the matching interface method is
 * called.
 */
package app.storage;

import com.squareup.moshi.JsonAdapter;

import io.reactivex.Observable;

import java.util.Map;

public interface Storage {

    boolean exists(String key);

    <T extends Object> Observable<T> observeJson(String prefKey, T defaultValue,
                                                 JsonAdapter<T> jsonAdapter);

    <T extends Object> StorageValueDelegate<T> json(String prefKey, T defaultValue,
                                                    JsonAdapter<T> jsonAdapter);

    Observable<String> observeString(String prefKey, String defaultValue);

    StorageValueDelegate<String> string(String prefKey, String defaultValue);

    Observable<Integer> observeInt(String prefKey, int defaultValue);

    StorageValueDelegate<Integer> intValue(String prefKey, int defaultValue);

    Observable<Boolean> observeBoolean(String prefKey, boolean defaultValue);

    /**
     * Only this factory takes the isImmediate flag; the other delegate factories have no such
     * argument.
     */
    StorageValueDelegate<Boolean> booleanValue(String prefKey, boolean defaultValue,
                                               boolean isImmediate);

    /**
     * Float values get a delegate factory but no observe method, unlike the string, int, boolean
     * and long values.
     */
    StorageValueDelegate<Float> floatValue(String prefKey, float defaultValue);

    Observable<Long> observeLong(String prefKey, long defaultValue);

    StorageValueDelegate<Long> longValue(String prefKey, long defaultValue);

    <T extends Object> T getValue(String prefKey, T defaultValue);

    /**
     * Takes several key-value pairs in one call; the map's value type is a wildcard, so one call
     * can mix value types.
     */
    void setValues(Map<String, ?> keyValuePairs);

    /**
     * Static helpers that fill in default arguments; bit 2 of the mask marks the default value,
     * bit 4 the immediate flag.
     */
    final class DefaultImpls {

        /**
         * Each helper first rejects a non-null marker, then swaps each argument whose mask bit is
         * set for a fixed fallback and calls the interface method on storage.
         */
        public static StorageValueDelegate floatValue$default(Storage storage, String prefKey, float defaultValue, int mask, Object marker) {
            // A non-null marker stands for a super call with default arguments, which these
            // helpers refuse with UnsupportedOperationException.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: float");
            }
            // Example: mask 2 passes 0.0F whatever defaultValue holds, and mask 0 passes
            // defaultValue unchanged; other bits are not read here.
            return storage.floatValue(prefKey, (mask & 2) != 0 ? 0.0F : defaultValue);
        }

        public static StorageValueDelegate intValue$default(Storage storage, String prefKey, int defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: int");
            }
            return storage.intValue(prefKey, (mask & 2) != 0 ? 0 : defaultValue);
        }

        public static StorageValueDelegate longValue$default(Storage storage, String prefKey, long defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: long");
            }
            return storage.longValue(prefKey, (mask & 2) != 0 ? 0L : defaultValue);
        }

        public static StorageValueDelegate booleanValue$default(Storage storage, String prefKey, boolean defaultValue, boolean isImmediate, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: boolean");
            }
            // Bits are tested separately: mask 6 passes false for both, while mask 4 keeps
            // defaultValue but forces isImmediate to false.
            return storage.booleanValue(prefKey, (mask & 2) != 0 ? false : defaultValue, (mask & 4) != 0 ? false : isImmediate);
        }

        public static Observable observeString$default(Storage storage, String prefKey, String defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeString");
            }
            return storage.observeString(prefKey, (mask & 2) != 0 ? "" : defaultValue);
        }

        public static Observable observeBoolean$default(Storage storage, String prefKey, boolean defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeBoolean");
            }
            // With bit 2 set the boolean default is false, so mask 2 ignores a true defaultValue.
            return storage.observeBoolean(prefKey, (mask & 2) != 0 ? false : defaultValue);
        }

        public static StorageValueDelegate string$default(Storage storage, String prefKey, String defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: string");
            }
            return storage.string(prefKey, (mask & 2) != 0 ? "" : defaultValue);
        }

        public static Observable observeLong$default(Storage storage, String prefKey, long defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: observeLong");
            }
            return storage.observeLong(prefKey, (mask & 2) != 0 ? 0L : defaultValue);
        }
    }
}
