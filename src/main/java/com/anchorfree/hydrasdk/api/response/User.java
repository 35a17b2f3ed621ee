/*
 * Gson-mapped answer of login and user/current: the session token plus a nested subscriber with
 * plan, activated device count, purchases and sign-in identity. HttpApiClient.login stores
 * getAccessToken in preferences. Nested objects and lists are null when the backend leaves them
 * out.
 */
package com.anchorfree.hydrasdk.api.response;

import com.anchorfree.hydrasdk.api.data.Purchase;
import com.anchorfree.hydrasdk.api.data.Social;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The signed-in user: the session token and the subscriber record.
 */
public class User extends BaseResponse {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("subscriber")
    private Subscriber subscriber;

    public String getAccessToken() {
        return accessToken;
    }

    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public String toString() {
        // Prints only the subscriber, so the token does not appear. Subscriber has no toString of
        // its own, so it prints Object's default class name and hash.
        return "User{subscriber=" + subscriber + '}';
    }

    public static class Subscriber {
        @SerializedName("bundle")
        private Plan bundle;
        @SerializedName("activated_devices")
        private long activatedDevices;
        @SerializedName("purchases")
        private List<Purchase> purchases;
        @SerializedName("social")
        private Social social;

        public Plan getBundle() {
            return bundle;
        }

        public long getActivatedDevices() {
            return activatedDevices;
        }

        public List<Purchase> getPurchases() {
            return purchases;
        }

        public Social getSocial() {
            return social;
        }
    }

    /**
     * Plan of the subscriber; devicesLimit is 0 when the field is absent.
     */
    public static class Plan {
        @SerializedName("devices_limit")
        private long devicesLimit;

        public long getDevicesLimit() {
            return devicesLimit;
        }
    }
}
