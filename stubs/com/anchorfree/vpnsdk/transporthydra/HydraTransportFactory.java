// Stand-in for the partner's hydra tunnel library (not served): makes the stand-in HydraTransport.
package com.anchorfree.vpnsdk.transporthydra;

import android.content.Context;
import android.net.VpnService;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.config.VpnConfig;
import com.anchorfree.vpnsdk.vpnservice.Transport;

public class HydraTransportFactory implements VpnServiceFactory {

    @Override
    public Transport create(Context context, VpnConfig config, VpnService vpnService) {
        return new HydraTransport(vpnService);
    }
}
