package com.anchorfree.hydrasdk.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Every answer of the backend carries a result code ("OK" or an error name) and an error text.
 */
public class BaseResponse {

    @SerializedName("result")
    private String result;
    @SerializedName("error")
    private String error;

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
