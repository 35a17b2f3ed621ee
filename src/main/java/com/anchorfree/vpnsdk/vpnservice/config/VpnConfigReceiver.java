/*
 * Loads the current VPN configuration from a content provider and resolves its references into
 * runtime objects. It hands the listener only the parts that differ from the last configuration
 * applied. start() applies the configuration at once and then registers for a broadcast scoped to
 * the package; each broadcast reloads and reapplies it. stop() clears the listener and the
 * remembered configuration and unregisters. If resolving fails, the provider is told to reset to
 * its default configuration and the apply is retried once; a second failure is thrown as a
 * RuntimeException.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import app.precondition.Preconditions;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.network.probe.DefaultNetworkProbeFactory;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.config.VpnConfig;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

public class VpnConfigReceiver extends BroadcastReceiver {

    private final static String CONFIG_CHANGED_ACTION_SUFFIX = "com.anchorfree.vpnsdk.action.VPN_CONFIG_CHANGED";

    private final Context context;

    private VpnConfigListener listener;
    /**
     * The last configuration applied without error; null makes the next apply deliver every part.
     */
    private VpnConfig lastConfig;

    public VpnConfigReceiver(Context context) {
        this.context = context;
    }

    private static CaptivePortalChecker getCredentials(VpnConfig config) throws ConfigException {
        ConfigReference ref = config.getCredentialsConfig();
        if (ref == null) {
            // With no credentials reference, the checker simply completes the callback it is
            // given.
            return CompletionCallback::onComplete;
        } else {
            return ConfigResolver.getInstance().resolve(ref);
        }
    }

    /**
     * For a package "a.b", this gives "a.b.com.anchorfree.vpnsdk.action.VPN_CONFIG_CHANGED".
     */
    public static String getConfigChangedAction(Context context) {
        return String.format("%s.%s", context.getPackageName(), CONFIG_CHANGED_ACTION_SUFFIX);
    }

    private static void applyConfig(VpnConfigListener listener, VpnConfig config, VpnConfig lastConfig) throws ConfigException {
        VpnServiceFactory transportConfig = null;
        NetworkProbeFactory probeFactory = null;
        // Transport and probe are resolved as a pair, so a change in either one re-delivers both.
        if (lastConfig == null
                || !Preconditions.equal(lastConfig.getTransportConfig(), config.getTransportConfig())
                || !Preconditions.equal(lastConfig.getNetworkProbeConfig(), config.getNetworkProbeConfig())) {
            transportConfig = getTransportConfig(config);
            probeFactory = getProbeFactory(config);
        }

        CaptivePortalChecker credentials = null;
        if (lastConfig == null
                || !Preconditions.equal(lastConfig.getCredentialsConfig(), config.getCredentialsConfig())) {
            credentials = getCredentials(config);
        }

        ReconnectSettings reconnectSettings = null;
        if (lastConfig == null
                || !Preconditions.equal(lastConfig.getReconnectSettings(), config.getReconnectSettings())) {
            reconnectSettings = config.getReconnectSettings();
            reconnectSettings.getExceptionHandlers();
        }

        // All resolving happens before any listener call. A ConfigException therefore leaves the
        // listener untouched; a null here means that part is unchanged.
        if (transportConfig != null && probeFactory != null) {
            listener.onNetworkConfigChanged(transportConfig, probeFactory);
        }

        if (credentials != null) {
            listener.onCredentialsChanged(credentials);
        }

        if (reconnectSettings != null) {
            listener.onReconnectConfigChanged(reconnectSettings);
        }
    }

    private void applyConfigSafely(VpnConfigListener listener, VpnConfig config,
                                   boolean reset) {
        try {
            applyConfig(listener, config, lastConfig);
            // Recorded only after success, so the next compare is always against a configuration
            // the listener has fully received.
            lastConfig = config;
        } catch (ConfigException e) {
            if (reset) {
                throw new RuntimeException(e);
            } else {
                // Fall back to the default config once; failing again is fatal.
                resetConfig();
                // The retry passes reset=true, so a second failure throws instead of resetting
                // again in a loop.
                applyCurrentConfig(listener, true);
            }
        }
    }

    private void applyCurrentConfig(VpnConfigListener listener, boolean reset) {
        applyConfigSafely(listener, loadConfig(), reset);
    }

    private static NetworkProbeFactory getProbeFactory(VpnConfig config) throws ConfigException {
        ConfigReference ref = config.getNetworkProbeConfig();
        if (ref == null) {
            return new DefaultNetworkProbeFactory();
        } else {
            return ConfigResolver.getInstance().resolve(ref);
        }

    }

    private VpnConfig loadConfig() {
        Uri configProviderUri = VpnConfigProvider.getContentUri(context);
        // Asks the provider for the configuration through its "get_vpn_config" call method; a null
        // reply fails the precondition.
        Bundle result = context.getContentResolver().call(configProviderUri, "get_vpn_config", null, null);
        Preconditions.requireNotNull(result);
        // The class loader is set so the Parcelable configuration can be unmarshalled from the
        // Bundle.
        result.setClassLoader(VpnConfigReceiver.class.getClassLoader());
        return result.getParcelable("vpn_config");
    }

    private static VpnServiceFactory getTransportConfig(VpnConfig config) throws ConfigException {
        return ConfigResolver.getInstance().resolve(config.getTransportConfig());
    }

    private void resetConfig() {
        Uri configProviderUri = VpnConfigProvider.getContentUri(context);
        context.getContentResolver().call(configProviderUri, "reset_to_default_vpn_config", null, null);
    }

    public void stop() {
        listener = null;
        lastConfig = null;
        // unregisterReceiver throws if the receiver is not registered, so stop must follow a start
        // that completed.
        context.unregisterReceiver(this);
    }

    public void start(VpnConfigListener listener) {
        this.listener = listener;
        // Applied before registering; if this throws, no receiver is registered.
        applyCurrentConfig(listener, false);
        IntentFilter filter = new IntentFilter();
        filter.addAction(getConfigChangedAction(context));
        context.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read once into a local, so the null check and the call use the same value; after stop,
        // broadcasts are ignored.
        VpnConfigListener listener = this.listener;
        if (listener != null) {
            applyCurrentConfig(listener, false);
        }
    }
}
