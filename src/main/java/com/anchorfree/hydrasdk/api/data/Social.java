package com.anchorfree.hydrasdk.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The sign-in identity of the subscriber.
 */
public class Social {

    @SerializedName("email")
    private String email;

    public String getEmail() {
        return email;
    }
}
