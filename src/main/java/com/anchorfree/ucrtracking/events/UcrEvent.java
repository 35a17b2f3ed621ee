/*
 * Holds one tracking event as a name, a parameter map and a millisecond timestamp. Equality,
 * hashing and the string form all cover these three fields.
 */
package com.anchorfree.ucrtracking.events;

import core.common.collections.MapUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UcrEvent implements Serializable {

    private final String eventName;
    private final Map<String, Object> paramMap;
    private final long timestamp;

    /**
     * Both checks throw if eventName or paramMap is null, so neither field is ever null after
     * construction.
     */
    public UcrEvent(String eventName, Map<String, ? extends Object> paramMap, long timestamp) {
        Intrinsics.checkParameterIsNotNull(eventName, "eventName");
        Intrinsics.checkParameterIsNotNull(paramMap, "paramMap");
        this.eventName = eventName;
        // Keeps the caller's map reference rather than copying it.
        this.paramMap = (Map<String, Object>) paramMap;
        this.timestamp = timestamp;
        Map<String, Object> params = new LinkedHashMap<>();
        params.putAll(MapUtils.convert(this.paramMap));
        params.put("time", Long.valueOf(timestamp));
    }

    public UcrEvent(String eventName, Map paramMap, long timestamp, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask marks the timestamp as omitted, so System.currentTimeMillis() replaces it.
        // For example, EventFactory passes 0L with mask 4 and gets the current time.
        this(eventName, paramMap, (mask & 4) != 0 ? System.currentTimeMillis() : timestamp);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UcrEvent) {
                UcrEvent ucrEvent = (UcrEvent) other;
                // Events are equal only when the name, the params and the timestamp all match. Two
                // events with identical name and params but created a millisecond apart are not
                // equal.
                if (Intrinsics.areEqual(this.eventName, ucrEvent.eventName) && Intrinsics.areEqual(this.paramMap, ucrEvent.paramMap)) {
                    if (timestamp==ucrEvent.timestamp) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String name = this.eventName;
        // Combines the fields with the multiplier 31. The long timestamp is folded to an int by
        // XORing its high and low 32 bits.
        int hashCode = (name != null ? name.hashCode() : 0) * 31;
        Map<String, Object> map = this.paramMap;
        int result = (hashCode + (map != null ? map.hashCode() : 0)) * 31;
        long time = this.timestamp;
        return result + ((int) (time ^ (time >>> 32)));
    }

    @Override
    public String toString() {
        return "UcrEvent(eventName=" + this.eventName + ", paramMap=" + this.paramMap + ", timestamp=" + this.timestamp + ")";
    }
}
