/*
 * Gson fills the fields from "country" and "servers"; servers is 0 when the field is missing.
 */
package com.anchorfree.hydrasdk.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * A country the backend has servers in.
 */
public class Country {

    @SerializedName("country")
    private String country;
    @SerializedName("servers")
    private int servers;

    public String getCountry() {
        return country;
    }

    public int getServers() {
        return servers;
    }
}
