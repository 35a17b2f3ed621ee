/*
 * Collects device identity values in a map. The constructor stores the device id from
 * DeviceIdProvider and the idfa flag; forCarrier adds the carrier and returns the same instance
 * for chaining. get returns a value by key, or null if absent, and toString prints the map in
 * HashMap order, which is unspecified.
 */
package com.anchorfree.hydrasdk.api.device;

import android.content.Context;

import com.anchorfree.hydrasdk.api.DeviceIdProvider;
import com.anchorfree.hydrasdk.api.IdStorage;

import java.util.HashMap;
import java.util.Map;

/**
 * The device identity sent to the backend: the device id and the carrier it is used with.
 */
public class DeviceIdBuilder {

    private final Map<String, Object> values = new HashMap<>();

    private DeviceIdBuilder(Context context, IdStorage idStorage, boolean idfaEnabled) {
        values.put("device_id", DeviceIdProvider.getDeviceId(context, idStorage));
        // Autoboxed, so get("idfa_enabled") returns a Boolean.
        values.put("idfa_enabled", idfaEnabled);
    }

    public static DeviceIdBuilder build(Context context, IdStorage idStorage, boolean idfaEnabled) {
        return new DeviceIdBuilder(context, idStorage, idfaEnabled);
    }

    public DeviceIdBuilder forCarrier(String carrierId) {
        values.put("carrier_id", carrierId);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
