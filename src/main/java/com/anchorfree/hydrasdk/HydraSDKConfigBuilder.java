/*
 * Collects SDK configuration values, with their defaults, in package-visible fields and hands
 * itself to HydraSDKConfig on build. The constructor is package-private, so instances are only
 * created inside this package.
 */
package com.anchorfree.hydrasdk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HydraSDKConfigBuilder {

    String hostname;
    /**
     * Collection fields start as empty maps rather than null, while most string fields start null
     * and patcher starts as an empty string.
     */
    Map<String, String> headers = new HashMap<>();
    boolean allowDebug = true;
    boolean logEnabled = false;
    boolean useCache = true;
    boolean enabledFlag = true;
    Map<String, Set<String>> domainRules = new HashMap<>();
    String clientVersion = null;
    String region = null;
    boolean verifyHosts = true;
    Map<String, String> extras = new HashMap<>();
    Map<String, String> overrides = new HashMap<>();
    String patcher = "";
    Map<String, String> ucrBundle = new HashMap<>();
    boolean observeNetworkChanges = false;
    boolean useUnsafeClient = false;
    boolean checkCaptivePortal = true;
    Map<String, Set<String>> pinningCerts = new HashMap<>();
    boolean moveToIdleOnPause = false;
    String trackingDelegate = null;
    String analyticsDebug = null;
    boolean idfaEnabled = false;
    Map<String, String> credentialSources = new HashMap<>();
    Map<String, String> transportFactories = new HashMap<>();

    HydraSDKConfigBuilder() {
    }

    public HydraSDKConfigBuilder setEnabledFlag(boolean flag) {
        this.enabledFlag = flag;
        return this;
    }

    /**
     * Passes this builder to the HydraSDKConfig constructor with whatever values are set at this
     * moment.
     */
    public HydraSDKConfig build() {
        return new HydraSDKConfig(this);
    }

}
