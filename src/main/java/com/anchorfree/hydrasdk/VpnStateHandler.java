/*
 * Listens for VPN service events and reacts to two states: IDLE resets the connection controller,
 * and CONNECTED resets it, then asks HydraSdk for session info. When that info arrives,
 * handleSessionInfo records which servers succeeded or failed in the ServerRegistry and tells the
 * ConnectListener the connection is up. The listener and controller can be swapped with
 * setListeners; the context and registry are fixed at construction.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;

import com.anchorfree.hydrasdk.api.ConnectionController;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.VpnServer;

class VpnStateHandler implements VpnEventListener {


    private final Context context;
    private final ServerRegistry serverRegistry;
    /**
     * Mutable so setListeners can swap them; events after a swap reach the new pair.
     */
    private ConnectListener connectListener;
    private ConnectionController connectionController;

    VpnStateHandler(Context context, ServerRegistry serverRegistry,
                    ConnectListener connectListener, ConnectionController connectionController) {
        this.context = context;
        this.serverRegistry = serverRegistry;
        this.connectListener = connectListener;
        this.connectionController = connectionController;
    }

    public void setListeners(ConnectListener connectListener, ConnectionController connectionController) {
        this.connectListener = connectListener;
        this.connectionController = connectionController;
    }

    /**
     * Errors are not acted on here; state changes alone drive this handler.
     */
    @Override
    public void vpnError(VpnException e) {

    }

    @Override
    public void vpnStateChanged(ConnectionState connectionState) {
        // States other than IDLE and CONNECTED fall through the switch with no effect.
        switch (connectionState) {
            case IDLE:
                connectionController.reset();
                break;
            case CONNECTED:
                connectionController.reset();
                // The result arrives asynchronously; if it fails, onError does nothing and the
                // listener is not told of the connection.
                HydraSdk.getSessionInfo( new ResultCallback<SessionInfo>() {
                    @Override
                    public void onResult(final SessionInfo sessionInfo) {
                        handleSessionInfo(sessionInfo);
                    }

                    @Override
                    public void onError(VpnException e) {

                    }
                });
                break;
        }
    }

    public void handleSessionInfo(SessionInfo sessionInfo) {
        // Without VPN permission the whole method is a no-op, so neither the registry nor the
        // listener is updated.
        if (com.anchorfree.vpnsdk.vpnservice.VpnPermissionChecker.isPermissionGranted(context)) {
            // A null status skips the server bookkeeping but still lets onConnected fire below.
            if (sessionInfo.getConnectionStatus() != null) {
                for (VpnServer vpnServer : sessionInfo.getConnectionStatus().getSuccessfulServers()) {
                    vpnServer.getAddress();
                    serverRegistry.markSuccessful(vpnServer.getDomain());
                }

                for (VpnServer vpnServer : sessionInfo.getConnectionStatus().getFailedServers()) {
                    // Servers are identified by domain for both successful and failed marking.
                    serverRegistry.markFailed(vpnServer.getDomain());
                }
            }

            // The virtual location and connection id come from the session info; the third
            // argument is always null here.
            connectListener.onConnected(
                    sessionInfo.config.getVirtualLocation(),
                    sessionInfo.connectionId,
                    null
            );
        }
    }
}
