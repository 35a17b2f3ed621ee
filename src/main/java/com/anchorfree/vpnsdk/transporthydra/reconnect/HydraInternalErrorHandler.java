/*
 * Decides whether a failed VPN session should be retried and how. A reconnect is taken on only
 * when the base handler's checks pass and the error is a VpnTransportException with code 183 or
 * 185. It is then scheduled two seconds later through the reconnect manager. The handler can be
 * passed through a Parcel, and the CREATOR rebuilds it by leaving all reading to the superclass.
 */
package com.anchorfree.vpnsdk.transporthydra.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.exception.VpnTransportException;
import com.anchorfree.vpnsdk.reconnect.ExceptionHandler;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import java.util.concurrent.TimeUnit;

public class HydraInternalErrorHandler extends ExceptionHandler {

    public static final Parcelable.Creator<HydraInternalErrorHandler> CREATOR = new Parcelable.Creator<HydraInternalErrorHandler>() {
        public HydraInternalErrorHandler createFromParcel(Parcel in) {
            return new HydraInternalErrorHandler(in);
        }

        public HydraInternalErrorHandler[] newArray(int size) {
            return new HydraInternalErrorHandler[size];
        }
    };

    public HydraInternalErrorHandler(int maxAttempts) {
        super(maxAttempts);
    }

    private HydraInternalErrorHandler(Parcel in) {
        super(in);
    }

    private boolean isInternalError(VpnTransportException e) {
        // Only these two codes are accepted, and any other transport code makes shouldHandle
        // return false.
        return e.getCode() == 185 || e.getCode() == 183;
    }

    @Override
    protected void handleError(ReconnectRequest request, VpnException e, int attemptNumber) {
        // TimeUnit turns 2 seconds into 2000 ms. The exception and attempt number are not used, so
        // every handled attempt waits the same delay.
        getReconnectManager().scheduleReconnect(request, TimeUnit.SECONDS.toMillis(2));
    }

    @Override
    protected boolean shouldHandle(VpnException e, ConnectionState connectionState, int attemptNumber) {
        // The instanceof test runs before the cast, so any other VpnException type yields false
        // instead of a ClassCastException.
        return super.shouldHandle(e, connectionState, attemptNumber) && e instanceof VpnTransportException && isInternalError((VpnTransportException) e);
    }
}
