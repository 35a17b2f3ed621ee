/*
 * Reads scanned-connection counts from the VPN controller that HydraSdk holds when this object is
 * constructed. The asynchronous count first asks for the connection state and uses it to choose
 * which stored key is read first.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.control.VpnController;
import com.anchorfree.vpnsdk.utils.SdkLogger;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public class FireshieldStatus {
    static {
        SdkLogger.create("FireshieldStatus");
    }

    private final VpnController hydraVpn;


    public FireshieldStatus() {
        this.hydraVpn = HydraSdk.getsHydraVPN();
    }

    public int getSessionScannedCount() {
        return hydraVpn.getSessionScannedConnections();
    }

    public void getScannedConnectionsCount(final ResultCallback<Integer> callback) {
        hydraVpn.getState(new ResultCallback<ConnectionState>() {
            @Override
            public void onResult(ConnectionState connectionState) {
                // -1 means there is no count under that key, so the other key is tried
                int stored;
                // While connecting or connected, the key "" is read first; in every other state
                // "scanned_connections" is read first, and each order falls back to the other key.
                if (connectionState == ConnectionState.CONNECTING_VPN || connectionState == ConnectionState.CONNECTED) {
                    stored = hydraVpn.getScannedConnections("");
                    if (stored == -1) {
                        stored = hydraVpn.getScannedConnections("scanned_connections");
                    }
                } else {
                    stored = hydraVpn.getScannedConnections("scanned_connections");
                    if (stored == -1) {
                        stored = hydraVpn.getScannedConnections("");
                    }
                }
                // Clamping turns -1 from both keys into 0; for example, when disconnected with
                // "scanned_connections" at -1 and "" at 5, the result is 5.
                callback.onResult(Math.max(0, stored));
            }

            @Override
            public void onError(VpnException exception) {
                callback.onError(exception);
            }
        });
    }
}
