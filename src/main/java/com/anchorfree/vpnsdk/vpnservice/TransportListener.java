package com.anchorfree.vpnsdk.vpnservice;

import com.anchorfree.vpnsdk.exception.VpnException;

/**
 * Hears what a running transport reports.
 */
public interface TransportListener {

    void onTrafficUpdate(long bytesTx, long bytesRx);

    void onError(VpnException e);
}
