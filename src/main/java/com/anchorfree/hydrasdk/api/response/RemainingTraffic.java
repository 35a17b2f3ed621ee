/*
 * Gson maps the traffic fields. When they are absent the longs default to 0 and unlimited to
 * false, so a missing limit reads as 0, not as unlimited.
 */
package com.anchorfree.hydrasdk.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The user's traffic limit and use, in bytes.
 */
public class RemainingTraffic extends BaseResponse {

    @SerializedName("traffic_limit")
    private long trafficLimit;
    @SerializedName("traffic_remaining")
    private long trafficRemaining;
    @SerializedName("traffic_start")
    private long trafficStart;
    @SerializedName("traffic_used")
    private long trafficUsed;
    @SerializedName("is_unlimited")
    private boolean unlimited;

    public long getTrafficLimit() {
        return trafficLimit;
    }

    public long getTrafficRemaining() {
        return trafficRemaining;
    }

    public long getTrafficStart() {
        return trafficStart;
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    @Override
    public String toString() {
        // Prints limit, used and unlimited only, e.g. "RemainingTraffic{limit=1000, used=250,
        // unlimited=false}"; remaining and start are left out.
        return "RemainingTraffic{limit=" + trafficLimit + ", used=" + trafficUsed + ", unlimited=" + unlimited + '}';
    }
}
