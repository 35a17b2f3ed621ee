/*
 * Handles lost-connection errors by reconnecting at once. A TransportHydraException with code 181
 * or 182, or any NetworkChangedException, is taken on when the base class's checks also pass.
 * handleError then asks the reconnect manager to reconnect with the same request and no delay. The
 * CREATOR lets the handler travel through a Parcel, with all its state restored by the superclass.
 */
package com.anchorfree.vpnsdk.transporthydra.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.NetworkChangedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.reconnect.ExceptionHandler;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.transporthydra.TransportHydraException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

public class HydraLostConnectionHandler extends ExceptionHandler {

    public static final Parcelable.Creator<HydraLostConnectionHandler> CREATOR = new Parcelable.Creator<HydraLostConnectionHandler>() {
        public HydraLostConnectionHandler createFromParcel(Parcel in) {
            return new HydraLostConnectionHandler(in);
        }

        public HydraLostConnectionHandler[] newArray(int size) {
            return new HydraLostConnectionHandler[size];
        }
    };

    public HydraLostConnectionHandler(int maxAttempts) {
        super(maxAttempts);
    }

    private HydraLostConnectionHandler(Parcel in) {
        super(in);
    }

    @Override
    protected void handleError(ReconnectRequest request, VpnException e, int attemptNumber) {
        // Unlike a scheduled reconnect, this reconnects right away. The exception and attempt
        // number are ignored.
        getReconnectManager().reconnect(request);
    }

    @Override
    protected boolean shouldHandle(VpnException e, ConnectionState connectionState, int attemptNumber) {
        // The code is read only after the type test. The base check runs for both accepted
        // exception kinds, but any other type returns false without consulting it.
        if (e instanceof TransportHydraException) {
            int code = ((TransportHydraException) e).getCode();
            return super.shouldHandle(e, connectionState, attemptNumber) &&
                    (code == 181 || code == 182);
        } else if (e instanceof NetworkChangedException) {
            return super.shouldHandle(e, connectionState, attemptNumber);
        }
        return false;
    }
}
