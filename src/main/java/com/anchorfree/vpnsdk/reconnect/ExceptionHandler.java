package com.anchorfree.vpnsdk.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

/**
 * Decides whether an error of the VPN session is retried, and how. The number given to the
 * constructor is how many attempts in a row the handler makes.
 */
public abstract class ExceptionHandler implements Parcelable {

    private final int maxAttempts;
    private ReconnectManager reconnectManager;

    protected ExceptionHandler(int maxAttempts) {
        this.maxAttempts = maxAttempts;
    }

    protected ExceptionHandler(Parcel in) {
        this.maxAttempts = in.readInt();
    }

    public void attach(ReconnectManager reconnectManager) {
        this.reconnectManager = reconnectManager;
    }

    protected ReconnectManager getReconnectManager() {
        return reconnectManager;
    }

    protected boolean shouldHandle(VpnException e, ConnectionState connectionState, int attemptNumber) {
        return attemptNumber < maxAttempts;
    }

    protected abstract void handleError(ReconnectRequest request, VpnException e, int attemptNumber);

    /**
     * Handles the error when this handler takes it; true if it did.
     */
    public boolean tryHandle(ReconnectRequest request, VpnException e, ConnectionState connectionState, int attemptNumber) {
        if (!shouldHandle(e, connectionState, attemptNumber)) {
            return false;
        }
        handleError(request, e, attemptNumber);
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxAttempts);
    }
}
