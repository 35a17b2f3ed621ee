/*
 * Reconnect handler for NetworkRelatedException. It reconnects after a two-second delay when the
 * reconnect manager asks for one, and otherwise reconnects at once. Whether it handles an error
 * depends only on the exception type and the manager's canReconnect answer. CREATOR and the Parcel
 * constructor rebuild it from a Parcel through ExceptionHandler.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.NetworkRelatedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import java.util.concurrent.TimeUnit;

public class NetworkRelatedExceptionHandler extends ExceptionHandler {

    public static final Parcelable.Creator<NetworkRelatedExceptionHandler> CREATOR = new Parcelable.Creator<NetworkRelatedExceptionHandler>() {
        @Override
        public NetworkRelatedExceptionHandler createFromParcel(Parcel in) {
            return new NetworkRelatedExceptionHandler(in);
        }

        @Override
        public NetworkRelatedExceptionHandler[] newArray(int size) {
            return new NetworkRelatedExceptionHandler[size];
        }
    };

    public NetworkRelatedExceptionHandler(int maxAttempts) {
        super(maxAttempts);
    }

    protected NetworkRelatedExceptionHandler(Parcel in) {
        super(in);
    }

    @Override
    protected void handleError(ReconnectRequest request, VpnException ex, int attempt) {
        if (getReconnectManager().shouldDelayReconnect()) {
            // Two seconds are passed as 2000 milliseconds; the same request is kept for the
            // delayed attempt.
            getReconnectManager().scheduleReconnect(request, TimeUnit.SECONDS.toMillis(2));
        } else {
            getReconnectManager().reconnect(request);
        }
    }

    @Override
    protected boolean shouldHandle(VpnException ex, ConnectionState connectionState, int retryCount) {
        // super.shouldHandle is not consulted, so the connection state and retryCount play no part
        // here; eligibility rests on the exception type and canReconnect alone.
        return ex instanceof NetworkRelatedException && getReconnectManager().canReconnect();
    }
}
