package com.anchorfree.hydrasdk.api.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Puts request parameters into a map.
 */
public class MapUtils {

    /**
     * TextUtils.isEmpty is true for both null and "", so both throw; a value of " " counts as
     * present.
     */
    public static void putRequired(Map<String, String> map, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(key + " is required");
        }
        map.put(key, value);
    }

    /**
     * Null or "" is skipped silently, so the key is absent rather than sent blank.
     */
    public static void putOptional(Map<String, String> map, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
