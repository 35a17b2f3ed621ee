package com.anchorfree.vpnsdk.vpnservice;

/**
 * Gives the start options of a new VPN session.
 */
public class StartParamsProvider {

    private static final StartParamsProvider INSTANCE = new StartParamsProvider();

    public static StartParamsProvider getInstance() {
        return INSTANCE;
    }

    public VpnParams create() {
        return VpnParams.newBuilder().build();
    }
}
