/*
 * Receives each part of the VPN configuration that changed: the transport with its network probe
 * factory, the reconnect settings, and the credentials checker.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.network.probe.NetworkProbeFactory;
import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

public interface VpnConfigListener {

    void onNetworkConfigChanged(VpnServiceFactory transportConfig, NetworkProbeFactory probeFactory);

    void onReconnectConfigChanged(ReconnectSettings reconnectSettings);

    void onCredentialsChanged(CaptivePortalChecker credentials);

}
