/*
 * Retries a failed connection attempt on the next transport. When super.shouldHandle accepts the
 * error and the connection state is one of the three connecting states, handleError copies the
 * previous request's extras, increments "transport_index" and hands a copy of the request carrying
 * those extras to the reconnect manager. The parcel creator rebuilds instances through the
 * superclass's Parcel constructor.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.reconnect.ExceptionHandler;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public class AutoTransportSwitcher$SwitchTransportOnErrorHandler extends ExceptionHandler {

    public static final Parcelable.Creator<AutoTransportSwitcher$SwitchTransportOnErrorHandler> CREATOR = new Parcelable.Creator<AutoTransportSwitcher$SwitchTransportOnErrorHandler>() {
        @Override
        public AutoTransportSwitcher$SwitchTransportOnErrorHandler createFromParcel(Parcel in) {
            return new AutoTransportSwitcher$SwitchTransportOnErrorHandler(in);
        }

        @Override
        public AutoTransportSwitcher$SwitchTransportOnErrorHandler[] newArray(int size) {
            return new AutoTransportSwitcher$SwitchTransportOnErrorHandler[size];
        }
    };

    public AutoTransportSwitcher$SwitchTransportOnErrorHandler(int maxRetryCount) {
        super(maxRetryCount);
    }

    private AutoTransportSwitcher$SwitchTransportOnErrorHandler(Parcel in) {
        super(in);
    }

    /**
     * True only for the three CONNECTING_* states checked here, so errors in any other state are
     * left to other handlers.
     */
    private boolean isConnecting(ConnectionState state) {
        return state == ConnectionState.CONNECTING_VPN
                || state == ConnectionState.CONNECTING_CREDENTIALS
                || state == ConnectionState.CONNECTING_PERMISSIONS;
    }

    @Override
    protected void handleError(ReconnectRequest previousRequest, VpnException vpnException, int attemptNumber) {
        Bundle extras = previousRequest.getExtras();
        // Writes go to this separate bundle, so the previous request's bundle is left unchanged.
        Bundle updatedExtras = new Bundle();

        updatedExtras.putAll(extras);

        // Move on to the next transport for the retry.
        int transportIndex = extras.getInt("transport_index", 0);
        updatedExtras.putInt("transport_index", transportIndex + 1);

        ReconnectRequest newRequest = previousRequest.copy(updatedExtras);

        getReconnectManager().reconnect(newRequest);
    }

    @Override
    protected boolean shouldHandle(VpnException vpnException, ConnectionState connectionState, int attemptNumber) {
        // Both conditions must hold: an error accepted by the base check but raised outside a
        // connecting state returns false.
        return super.shouldHandle(vpnException, connectionState, attemptNumber) && isConnecting(connectionState);
    }
}
