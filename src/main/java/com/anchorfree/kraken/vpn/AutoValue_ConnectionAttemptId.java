/*
 * Makes the attempt id Parcelable by writing the id string and then the time long, and by reading
 * them back in that same order in CREATOR. Java evaluates the constructor arguments left to right,
 * so the first read fills id. Adding a field means changing both methods in step.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcel;

final class AutoValue_ConnectionAttemptId extends $AutoValue_ConnectionAttemptId {

  AutoValue_ConnectionAttemptId(
      String id,
      long time) {
    super(id, time);
  }

  public static final Creator<AutoValue_ConnectionAttemptId> CREATOR
      = new Creator<AutoValue_ConnectionAttemptId>() {
    @Override
    public AutoValue_ConnectionAttemptId createFromParcel(Parcel in) {
      return new AutoValue_ConnectionAttemptId(
          in.readString(),
          in.readLong());
    }

    @Override
    public AutoValue_ConnectionAttemptId[] newArray(int size) {
      return new AutoValue_ConnectionAttemptId[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeLong(time());
  }

}
