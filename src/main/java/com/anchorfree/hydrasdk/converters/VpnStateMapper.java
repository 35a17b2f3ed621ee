/*
 * Stateless Converter from the vpnsdk ConnectionState to the kraken VpnState, delegating entirely
 * to VpnMapper.toVpnState, so one instance can be shared.
 */
package com.anchorfree.hydrasdk.converters;

import com.anchorfree.hydrasdk.VpnMapper;
import com.anchorfree.hydrasdk.callbacks.Converter;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public class VpnStateMapper implements Converter<ConnectionState, VpnState> {
    @Override
    public VpnState convert(ConnectionState stateFrom) {
        return VpnMapper.toVpnState(stateFrom);
    }
}
