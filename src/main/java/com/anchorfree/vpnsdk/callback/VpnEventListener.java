/*
 * Declares a listener that is told, in separate calls, of VPN connection state changes and of VPN
 * errors.
 */
package com.anchorfree.vpnsdk.callback;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public interface VpnEventListener {

    void vpnStateChanged(ConnectionState state);

    void vpnError(VpnException e);

}
