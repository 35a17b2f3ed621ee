package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.net.VpnService;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.config.VpnConfig;

/**
 * The VPN config's transport: a SwitchableTransport, which runs the transport each session asks
 * for.
 */
public class SwitchableTransportFactory implements VpnServiceFactory {

    @Override
    public Transport create(Context context, VpnConfig config, VpnService vpnService) {
        return new SwitchableTransport(context, config, vpnService);
    }
}
