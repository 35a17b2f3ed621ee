/*
 * Makes Status Parcelable by writing its seven fields in constructor order and reading them back
 * the same way in CREATOR. The state travels as its enum name and is restored with
 * VpnState.valueOf. The attempt id is written as a nested Parcelable, the domain lists as lists of
 * ConnectionData, and the exception as a Serializable behind a presence flag.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcel;

import java.util.List;

final class AutoValue_Status extends $AutoValue_Status {

  AutoValue_Status(
      VpnState state,
      Exception vpnException,
      ConnectionAttemptId connectionAttemptId,
      List<ConnectionData> successfulDomains,
      List<ConnectionData> failedDomains,
      String protocol,
      String sessionId) {
    super(state, vpnException, connectionAttemptId, successfulDomains, failedDomains, protocol, sessionId);
  }

  public static final Creator<AutoValue_Status> CREATOR
      = new Creator<AutoValue_Status>() {
    @Override
    public AutoValue_Status createFromParcel(Parcel in) {
      return new AutoValue_Status(
          VpnState.valueOf(in.readString()),
          (in.readInt() == 0 ? (Exception) in.readSerializable() : null),
          (ConnectionAttemptId) in.readParcelable(ConnectionAttemptId.class.getClassLoader()),
          (List<ConnectionData>) in.readArrayList(ConnectionData.class.getClassLoader()),
          (List<ConnectionData>) in.readArrayList(ConnectionData.class.getClassLoader()),
          in.readString(),
          in.readString());
    }

    @Override
    public AutoValue_Status[] newArray(int size) {
      return new AutoValue_Status[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(state().name());
    // Flag mapping: 1 means no exception follows, 0 means a serialized exception follows.
    // createFromParcel reads the exception only when it sees 0, so both sides must keep this
    // mapping.
    if (vpnException() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeSerializable(vpnException());
    }
    dest.writeParcelable(connectionAttemptId(), flags);
    // Parcel.writeList accepts a null list and readArrayList returns null for it, so an optional
    // domain list that is null comes back as null.
    dest.writeList(successfulDomains());
    dest.writeList(failedDomains());
    dest.writeString(protocol());
    dest.writeString(sessionId());
  }

}
