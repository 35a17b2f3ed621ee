/*
 * Makes TrafficStats Parcelable by writing bytesRx and then bytesTx as longs. CREATOR passes the
 * two reads straight to the constructor, and because Java evaluates arguments left to right, the
 * first read fills bytesRx.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcel;

final class AutoValue_TrafficStats extends $AutoValue_TrafficStats {

  AutoValue_TrafficStats(
      long bytesRx,
      long bytesTx) {
    super(bytesRx, bytesTx);
  }

  public static final Creator<AutoValue_TrafficStats> CREATOR
      = new Creator<AutoValue_TrafficStats>() {
    @Override
    public AutoValue_TrafficStats createFromParcel(Parcel in) {
      return new AutoValue_TrafficStats(
          in.readLong(),
          in.readLong());
    }

    @Override
    public AutoValue_TrafficStats[] newArray(int size) {
      return new AutoValue_TrafficStats[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(bytesRx());
    dest.writeLong(bytesTx());
  }

}
