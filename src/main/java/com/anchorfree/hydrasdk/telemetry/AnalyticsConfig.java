package com.anchorfree.hydrasdk.telemetry;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The "analytics" part of a config: whether telemetry goes to its own domains, the domains used
 * outside the VPN and through it, and the path of the report url.
 */
public class AnalyticsConfig {

    @SerializedName("enabled")
    private boolean enabled;
    @SerializedName("domains")
    private List<String> domains;
    @SerializedName("vpn_domains")
    private List<String> vpnDomains;
    @SerializedName("path")
    private String path;

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getDomains(boolean notConnected) {
        List<String> list = notConnected ? domains : vpnDomains;
        return list == null ? Collections.<String>emptyList() : list;
    }

    public String getPath() {
        return path == null ? "" : path;
    }
}
