package com.anchorfree.hydrasdk.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A purchase of the subscriber, with the time it is valid until.
 */
public class Purchase {

    @SerializedName("check_time")
    private long checkTime;

    public long checkTime() {
        return checkTime;
    }
}
