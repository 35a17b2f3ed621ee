/*
 * Adds Android Parcel support to the app policy value. writeToParcel writes the policy int and
 * then the list, and CREATOR reads them back in that order. The list comes back through
 * readArrayList as an ArrayList, so a policy from forAll returns with an ArrayList in place of the
 * original empty list, yet still compares equal because List.equals compares contents.
 */
package com.anchorfree.kraken.vpn;

import android.os.Parcel;

import java.util.List;

final class AutoValue_AppPolicy extends $AutoValue_AppPolicy {

  AutoValue_AppPolicy(
      int policy,
      List<String> appList) {
    super(policy, appList);
  }

  public static final Creator<AutoValue_AppPolicy> CREATOR
      = new Creator<AutoValue_AppPolicy>() {
    @Override
    public AutoValue_AppPolicy createFromParcel(Parcel in) {
      return new AutoValue_AppPolicy(
          in.readInt(),
          (List<String>) in.readArrayList(String.class.getClassLoader()));
    }

    @Override
    public AutoValue_AppPolicy[] newArray(int size) {
      return new AutoValue_AppPolicy[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(policy());
    dest.writeList(appList());
  }

}
