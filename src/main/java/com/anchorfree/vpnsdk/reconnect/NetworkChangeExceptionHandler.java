/*
 * Reconnect handler for NetworkChangedException: it takes on only that exception type, and only
 * when the base ExceptionHandler checks also pass. It reacts by asking the reconnect manager to
 * reconnect at once with the same request. CREATOR and the Parcel constructor let it travel
 * through a Parcel, with its state restored by ExceptionHandler.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.NetworkChangedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public class NetworkChangeExceptionHandler extends ExceptionHandler {

    public static final Parcelable.Creator<NetworkChangeExceptionHandler> CREATOR = new Parcelable.Creator<NetworkChangeExceptionHandler>() {
        @Override
        public NetworkChangeExceptionHandler createFromParcel(Parcel in) {
            return new NetworkChangeExceptionHandler(in);
        }

        @Override
        public NetworkChangeExceptionHandler[] newArray(int size) {
            return new NetworkChangeExceptionHandler[size];
        }
    };

    public NetworkChangeExceptionHandler(int maxAttempts) {
        super(maxAttempts);
    }

    protected NetworkChangeExceptionHandler(Parcel in) {
        super(in);
    }

    @Override
    protected void handleError(ReconnectRequest request, VpnException ex, int attempt) {
        // Reconnects immediately with no delay; the exception and attempt number are not used.
        getReconnectManager().reconnect(request);
    }

    @Override
    protected boolean shouldHandle(VpnException ex, ConnectionState connectionState, int retryCount) {
        // The type check runs first, so the base checks are evaluated only for network-change
        // errors.
        return ex instanceof NetworkChangedException && super.shouldHandle(ex, connectionState, retryCount);
    }
}
