/*
 * Parcelable value that pairs an integer policy with a list of app strings. It is built through
 * AppPolicyBuilder or read back from a Parcel, and Gson maps its fields to the names "policy" and
 * "reason". Equality and hashing use both fields, and writeToParcel writes them in the same order
 * the Parcel constructor reads them.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SdkAppPolicy implements Parcelable {

    @com.google.gson.annotations.SerializedName("policy")
    private final int policy;
    @com.google.gson.annotations.SerializedName("reason")
    private final List<String> appList;

    /**
     * A null list from the parcel is replaced by an empty one. Together with the builder path,
     * this keeps appList non-null, which equals and hashCode rely on.
     */
    protected SdkAppPolicy(Parcel in) {
        policy = in.readInt();
        List<String> temp = in.createStringArrayList();
        this.appList = temp == null ? new ArrayList<String>() : temp;
    }

    public static final Creator<SdkAppPolicy> CREATOR = new Creator<SdkAppPolicy>() {
        @Override
        public SdkAppPolicy createFromParcel(Parcel in) {
            return new SdkAppPolicy(in);
        }

        @Override
        public SdkAppPolicy[] newArray(int size) {
            return new SdkAppPolicy[size];
        }
    };

    /**
     * The builder's list object is taken as is, not copied.
     */
    private SdkAppPolicy(AppPolicyBuilder builder) {
        this.policy = builder.policy;
        this.appList = builder.appList;
    }

    /**
     * Yields policy 0 with an empty app list.
     */
    public static SdkAppPolicy createDefault() {
        return builder().build();
    }

    public static AppPolicyBuilder builder() {
        return new AppPolicyBuilder();
    }

    public List<String> getAppList() {
        return appList;
    }

    public int describeContents() {
        return 0;
    }

    public int getPolicy() {
        return policy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance is never equal to an SdkAppPolicy.
        if (o == null || SdkAppPolicy.class != o.getClass()) return false;

        SdkAppPolicy appPolicy = (SdkAppPolicy) o;

        if (policy != appPolicy.policy) return false;
        return appList.equals(appPolicy.appList);
    }

    @Override
    public int hashCode() {
        int result = policy;
        // For policy 1 with an empty list: 31 * 1 + 1 = 32, because an empty List hashes to 1.
        result = 31 * result + appList.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AppPolicy{" +
                "policy=" + policy +
                ", appList=" + appList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(policy);
        // Must stay after writeInt to match the read order in the Parcel constructor.
        dest.writeStringList(appList);
    }

    public static final class AppPolicyBuilder {
        /**
         * Default policy value when setPolicy is never called.
         */
        private int policy = 0x0;
        private List<String> appList = new ArrayList<>();

        private AppPolicyBuilder() {
        }

        public AppPolicyBuilder setPolicy(int policy) {
            this.policy = policy;
            return this;
        }

        /**
         * Replaces rather than appends: the builder's own list is cleared, then filled from the
         * argument. A null argument makes addAll throw NullPointerException.
         */
        public AppPolicyBuilder setAppList(List<String> appList) {
            this.appList.clear();
            this.appList.addAll(appList);
            return this;
        }

        public SdkAppPolicy build() {
            return new SdkAppPolicy(this);
        }
    }
}
