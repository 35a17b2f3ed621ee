/*
 * Immutable client configuration (carrier id, email, base URL) built through Builder, which
 * rejects a missing carrier id or base URL. asMap turns the carrier id and email into request
 * parameters under the keys carrier_id and email. It builds a new HashMap on each call, while the
 * getters expose the base URL and carrier id directly.
 */
package com.anchorfree.hydrasdk.api;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.utils.MapUtils;

import java.util.HashMap;
import java.util.Map;

public class ClientInfo {

    private static final String CARRIER_ID = "carrier_id";
    private static final String EMAIL = "email";
    private final String carrierId;
    private final String email;
    private final String baseUrl;

    private ClientInfo(Builder builder) {
        carrierId = builder.carrierId;
        email = builder.email;
        baseUrl = builder.baseUrl;
    }

    /**
     * zoneName is accepted here but not stored, so only the other three values end up in the
     * instance.
     */
    private ClientInfo(String carrierId, String email, String baseUrl, String zoneName) {
        this.carrierId = carrierId;
        this.email = email;
        this.baseUrl = baseUrl;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map<String, String> asMap() {
        Map<String, String> result = new HashMap<>();

        MapUtils.putRequired(result, CARRIER_ID, carrierId);
        MapUtils.putOptional(result, EMAIL, email);
        return result;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getCarrierId() {
        return carrierId;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ClientInfo{");
        sb.append("carrierId='")
                .append(carrierId)
                .append('\'');
        sb.append(", email='")
                .append(email)
                .append('\'');
        sb.append(", baseUrl='")
                .append(baseUrl)
                .append('\'');
        sb.append('}');
        return sb.toString();
    }

    /**
     * Builder has no email setter, so a ClientInfo built through it always carries a null email.
     */
    public static final class Builder {
        private String carrierId;
        private String email;
        private String baseUrl;

        private Builder() {
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }


        public ClientInfo build() {

            // TextUtils.isEmpty treats null and "" alike, so setCarrierId("") with any base URL
            // throws here, and so does a builder whose setBaseUrl was never called.
            if (TextUtils.isEmpty(carrierId) ||
                    TextUtils.isEmpty(baseUrl)) {
                throw new IllegalArgumentException("Carrier id and base url " +
                        "required");
            }

            return new ClientInfo(this);
        }

        public Builder setCarrierId(String carrierId) {
            this.carrierId = carrierId;
            return this;
        }
    }
}
