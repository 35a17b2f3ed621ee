package com.anchorfree.kraken.vpn;

import android.os.Parcelable;

/**
 * Bytes received and sent in the current session.
 */
public abstract class TrafficStats implements Parcelable {

    public abstract long bytesRx();

    public abstract long bytesTx();

    public static TrafficStats create(long bytesRx, long bytesTx) {
        return new AutoValue_TrafficStats(bytesRx, bytesTx);
    }
}
