package com.anchorfree.vpnsdk.vpnservice;

/**
 * Extra options of a VPN start: how long the tunnel may take to come up.
 */
public class VpnParams {

    private final long connectTimeoutMs;

    private VpnParams(Builder builder) {
        connectTimeoutMs = builder.connectTimeoutMs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public long getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    @Override
    public String toString() {
        return "VpnParams{connectTimeoutMs=" + connectTimeoutMs + '}';
    }

    public static final class Builder {
        private long connectTimeoutMs = 30000;

        public VpnParams build() {
            return new VpnParams(this);
        }
    }
}
