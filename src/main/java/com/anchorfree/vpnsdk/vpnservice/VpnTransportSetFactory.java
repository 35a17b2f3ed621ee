/*
 * Builds a TransportSet holding one Transport per wrapped factory. Each is created with the same
 * context, config and VpnService, in the order of the array given to the constructor.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.content.Context;
import android.net.VpnService;

import com.anchorfree.vpnsdk.VpnServiceFactory;
import com.anchorfree.vpnsdk.config.VpnConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VpnTransportSetFactory implements VpnServiceFactory {

    private final List<VpnServiceFactory> factories;

    public VpnTransportSetFactory(VpnServiceFactory[] factories) {
        // Arrays.asList wraps the array without copying, so later writes to that array change
        // which factories are used.
        this.factories = Arrays.asList(factories);
    }

    @Override
    public Transport create(Context context, VpnConfig config, VpnService vpnService) {
        List<Transport> transports = new ArrayList<>(factories.size());
        for (VpnServiceFactory factory : factories) {
            // The result is not checked, so a null from a factory is added to the list as is.
            transports.add(factory.create(context, config, vpnService));
        }
        return new TransportSet(transports);
    }
}
