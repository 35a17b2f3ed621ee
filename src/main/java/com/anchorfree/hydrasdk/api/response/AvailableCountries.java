/*
 * Gson fills the country and private group arrays next to the result and error of BaseResponse. A
 * missing array leaves its list null, not empty, so callers must check for null.
 */
package com.anchorfree.hydrasdk.api.response;

import com.anchorfree.hydrasdk.api.data.Country;
import com.anchorfree.hydrasdk.api.data.PrivateGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The virtual locations of the carrier: countries and private groups.
 */
public class AvailableCountries extends BaseResponse {

    @SerializedName("countries")
    private List<Country> countries;
    @SerializedName("private_groups")
    private List<PrivateGroup> privateGroups;

    public List<Country> getCountries() {
        return countries;
    }

    public List<PrivateGroup> getPrivateGroups() {
        return privateGroups;
    }
}
