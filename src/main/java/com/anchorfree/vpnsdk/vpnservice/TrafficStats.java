/*
 * Holds an immutable pair of received and transmitted byte counts and carries them across process
 * boundaries as a Parcelable.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficStats implements Parcelable {

    public static final Parcelable.Creator<TrafficStats> CREATOR = new Parcelable.Creator<TrafficStats>() {
        @Override
        public TrafficStats createFromParcel(Parcel source) {
            return new TrafficStats(source);
        }

        @Override
        public TrafficStats[] newArray(int size) {
            return new TrafficStats[size];
        }
    };

    private final long bytesRx;
    private final long bytesTx;

    /**
     * The arguments come transmitted first, then received, which is the reverse of the field and
     * Parcel order. Callers must keep this order.
     */
    public TrafficStats(long bytesTx, long bytesRx) {
        this.bytesRx = bytesRx;
        this.bytesTx = bytesTx;
    }


    /**
     * Reads received then transmitted, matching writeToParcel. The two must stay in the same order
     * or the counts swap.
     */
    protected TrafficStats(Parcel in) {
        this.bytesRx = in.readLong();
        this.bytesTx = in.readLong();
    }

    public long getBytesRx() {
        return bytesRx;
    }

    @Override
    public int describeContents() {
        // Only two longs are written and no file descriptors, so no content flags are set.
        return 0;
    }

    public long getBytesTx() {
        return bytesTx;
    }

    @Override
    public String toString() {
        return "TrafficStats{" +
                "bytesRx=" + bytesRx +
                ", bytesTx=" + bytesTx +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.bytesRx);
        dest.writeLong(this.bytesTx);
    }
}
