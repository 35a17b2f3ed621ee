package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.tracking.EventTracker;

import java.util.Map;
import java.util.Set;

public class HydraSDKConfig {

    private final String sdkVersion;
    private final String patcher;
    private final boolean observeNetworkChanges;
    private final Map<String, String> ucrBundle;
    private final String trackingDelegate;
    private final boolean moveToIdleOnPause;
    private final Map<String, String> credentialSources;
    private Map<String, String> transportFactories;
    private final boolean idfaEnabled;
    private final boolean useUnsafeClient;
    private final boolean checkCaptivePortal;
    private Map<String, Set<String>> pinningCerts;

    private String analyticsDebug;

    /**
     * Constructs new {@link HydraSDKConfigBuilder} instance
     * @return new {@link HydraSDKConfigBuilder} instance
     */
    public static HydraSDKConfigBuilder newBuilder() {
        return new HydraSDKConfigBuilder();
    }

    /**
     * Package-private, so instances come only through the builder. The maps are stored as the
     * builder's own references, not copied.
     */
    HydraSDKConfig(HydraSDKConfigBuilder builder) {
        // The version never comes from the builder; it is fixed here and kept without its
        // pre-release suffix, which is what getSdkVersion returns.
        this.sdkVersion = wrapSdkVersion("3.0.0-alpha");
        this.patcher = builder.patcher;
        this.ucrBundle = builder.ucrBundle;
        this.observeNetworkChanges = builder.observeNetworkChanges;
        this.useUnsafeClient = builder.useUnsafeClient;
        this.checkCaptivePortal = builder.checkCaptivePortal;
        this.pinningCerts = builder.pinningCerts;
        this.moveToIdleOnPause = builder.moveToIdleOnPause;
        this.trackingDelegate = builder.trackingDelegate;
        this.analyticsDebug = builder.analyticsDebug;
        this.idfaEnabled = builder.idfaEnabled;
        this.credentialSources = builder.credentialSources;
        this.transportFactories = builder.transportFactories;

    }

    /**
     * Returns analytics debug information
     *
     * @return <code>string</code> - pre-defined debug info
     */
    String getAnalyticsDebug() {
        return analyticsDebug;
    }

    /**
     * Returns map with credential sources
     *
     * @return <code>Map&lt;String, String&gt;</code> - key-value map with credential sources
     */
    public Map<String, String> getCredentialSources() {
        return credentialSources;
    }

    /**
     * Returns patcher
     *
     * @return <code>string</code> - patcher
     */
    String getPatcher() {
        return patcher;
    }

    /**
     * Returns map with pinning domains and their certificates
     *
     * @return <code>Map&lt;String, Set&lt;String&gt;&gt;</code> - key-value map with pinning certificates
     */
    Map<String, Set<String>> getPinningCerts() {
        return pinningCerts;
    }

    /**
     * Returns sdk version without its pre-release suffix
     *
     * @return <code>string</code> - sdk version
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns class of the tracking delegate
     *
     * @return {@link EventTracker.TrackingDelegate} class or <code>null</code>
     * @see EventTracker.TrackingDelegate
     */
    Class<? extends EventTracker.TrackingDelegate> getTrackingDelegate() {
        // Any failure to load the named class gives null, the same as when no delegate is set, so
        // callers cannot tell a missing name from an unloadable one. The generic cast is
        // unchecked, so a loaded class that is not a TrackerDelegate is not rejected here.
        try {
            if (trackingDelegate == null) {
                return null;
            }
            return (Class<? extends EventTracker.TrackingDelegate>) Class.forName(trackingDelegate);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns map with transport factories
     *
     * @return Map&lt;String, String&gt; - map with transport factories
     */
    public Map<String, String> getTransportFactories() {
        return transportFactories;
    }

    /**
     * Returns ucr bundle
     *
     * @return <code>Map&lt;String, String&gt;</code> - key-value map with ucr bundle
     */
    Map<String, String> getUcrBundle() {
        return ucrBundle;
    }

    /**
     * Returns whether advertising id is enabled or not
     *
     * @return <code>boolean</code> - use advertising id
     */
    public boolean isIdfaEnabled() {
        return idfaEnabled;
    }

    /**
     * Whether move to idle on pause or not
     *
     * @return <code>boolean</code> - move to idle on pause
     */
    boolean isMoveToIdleOnPause() {
        return moveToIdleOnPause;
    }

    /**
     * Whether observe network changes or not
     *
     * @return <code>boolean</code> - observe network
     */
    boolean isObserveNetworkChanges() {
        return observeNetworkChanges;
    }

    /**
     * Whether use unsafe client or not
     *
     * @return <code>boolean</code> - use unsafe client
     */
    boolean isUseUnsafeClient() {
        return useUnsafeClient;
    }

    /**
     * Cuts the version at its first hyphen, so "3.0.0-alpha" becomes "3.0.0" and "1.0-rc-2"
     * becomes "1.0"; a version with no hyphen comes back unchanged. A null argument throws a
     * NullPointerException.
     */
    static String wrapSdkVersion(String sdkVersion) {
        int index = sdkVersion.indexOf("-");
        return index >= 0 ? sdkVersion.substring(0, index) : sdkVersion;
    }
}
