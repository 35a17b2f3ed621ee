package com.anchorfree.hydrasdk.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A private server group of the carrier.
 */
public class PrivateGroup {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
