/*
 * Settings for one VPN session, made with the nested Builder and serialized by Gson under the
 * snake_case names in @SerializedName. The Builder supplies the defaults, so a config made with no
 * builder calls is still complete. The fireshield config is transient, so Gson neither writes nor
 * reads it and it travels only inside the Java object.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.fireshield.FireshieldConfig;
import com.anchorfree.vpnsdk.vpnservice.credentials.SdkAppPolicy;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * What a VPN session is started with: the virtual location (group), the reason (session id),
 * the transport, the private group, the app policy and extras.
 */
public class SessionConfig {

    @SerializedName("virtual_location")
    private final String virtualLocation;
    @SerializedName("reason")
    private final String reason;
    @SerializedName("transport")
    private final String transport;
    @SerializedName("private_group")
    private final String privateGroup;
    @SerializedName("carrier")
    private final String carrier;
    @SerializedName("app_policy")
    private final SdkAppPolicy appPolicy;
    @SerializedName("extras")
    private final Map<String, String> extras;
    private final transient FireshieldConfig fireshieldConfig;

    private SessionConfig(Builder builder) {
        virtualLocation = builder.virtualLocation;
        reason = builder.reason;
        transport = builder.transport;
        privateGroup = builder.privateGroup;
        carrier = builder.carrier;
        appPolicy = builder.appPolicy;
        extras = builder.extras;
        fireshieldConfig = builder.fireshieldConfig;
    }

    /**
     * Gives the optimal country as location, empty reason, transport, private group and carrier,
     * the default policy and no extras.
     */
    public static SessionConfig empty() {
        return new Builder().build();
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String getReason() {
        return reason;
    }

    public String getTransport() {
        return transport;
    }

    public SdkAppPolicy getAppPolicy() {
        return appPolicy;
    }

    @Override
    public String toString() {
        // privateGroup, carrier and extras are printed though they have no getters;
        // fireshieldConfig is not printed.
        return "SessionConfig{virtualLocation='" + virtualLocation + "', reason='" + reason + "', transport='"
                + transport + "', privateGroup='" + privateGroup + "', carrier='" + carrier + "', appPolicy="
                + appPolicy + ", extras=" + extras + '}';
    }

    public static class Builder {
        /**
         * Stays HydraSdk.COUNTRY_OPTIMAL unless withGroup or setRegion sets another location.
         */
        private String virtualLocation = HydraSdk.COUNTRY_OPTIMAL;
        private String reason = "";
        private String transport = "";
        private String privateGroup = "";
        private String carrier = "";
        private SdkAppPolicy appPolicy = SdkAppPolicy.createDefault();
        private final Map<String, String> extras = new HashMap<>();
        private FireshieldConfig fireshieldConfig;

        public Builder withGroup(String virtualLocation) {
            this.virtualLocation = virtualLocation;
            return this;
        }

        /**
         * Sets the same field as withGroup, so setRegion("us") and withGroup("us") give the same
         * virtual location.
         */
        public Builder setRegion(String region) {
            return withGroup(region);
        }

        /**
         * The session id is kept as reason and serialized under "reason".
         */
        public Builder withSessionId(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder withPrivateGroup(String privateGroup) {
            this.privateGroup = privateGroup;
            return this;
        }

        public Builder setCarrier(String carrier) {
            this.carrier = carrier;
            return this;
        }

        public Builder withPolicy(SdkAppPolicy appPolicy) {
            this.appPolicy = appPolicy;
            return this;
        }

        public Builder withFireshieldConfig(FireshieldConfig fireshieldConfig) {
            this.fireshieldConfig = fireshieldConfig;
            return this;
        }

        /**
         * A repeated key replaces the earlier value, since extras is a HashMap; key order in the
         * output is not fixed.
         */
        public Builder withExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
