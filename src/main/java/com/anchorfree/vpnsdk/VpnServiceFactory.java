/*
 * Declares a factory that builds a Transport for a VPN config, given the Android context and the
 * running VpnService.
 */
package com.anchorfree.vpnsdk;

import android.content.Context;
import android.net.VpnService;

import com.anchorfree.vpnsdk.vpnservice.Transport;
import com.anchorfree.vpnsdk.config.VpnConfig;

public interface VpnServiceFactory {

    Transport create(Context context, VpnConfig config, VpnService vpnService);
}
