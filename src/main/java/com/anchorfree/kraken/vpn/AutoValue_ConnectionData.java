/*
 * Makes ConnectionData Parcelable. The domain is written as a string and the ips as a list, and
 * CREATOR reads them in the same order, loading the list with String's class loader.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcel;

import java.util.List;

final class AutoValue_ConnectionData extends $AutoValue_ConnectionData {

  AutoValue_ConnectionData(
      String domain,
      List<String> ips) {
    super(domain, ips);
  }

  public static final Creator<AutoValue_ConnectionData> CREATOR
      = new Creator<AutoValue_ConnectionData>() {
    @Override
    public AutoValue_ConnectionData createFromParcel(Parcel in) {
      return new AutoValue_ConnectionData(
          in.readString(),
          (List<String>) in.readArrayList(String.class.getClassLoader()));
    }

    @Override
    public AutoValue_ConnectionData[] newArray(int size) {
      return new AutoValue_ConnectionData[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Order must mirror createFromParcel: domain first, then ips; swapping them would shift every
   * later read.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(domain());
    dest.writeList(ips());
  }

}
