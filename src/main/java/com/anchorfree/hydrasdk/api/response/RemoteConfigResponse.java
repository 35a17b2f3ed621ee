package com.anchorfree.hydrasdk.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * A carrier's remote config as the SDK stores it: the backend's "config" object as JSON text.
 */
public class RemoteConfigResponse {

    @SerializedName("config")
    private final String config;

    public RemoteConfigResponse(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }
}
