/*
 * Carries a class name and an int as one value that can travel through a Parcel or through Gson
 * under the keys "type" and "param". ConfigResolver turns it into an instance: it uses the int
 * constructor when param is non-zero and the no-argument constructor otherwise.
 */
package com.anchorfree.vpnsdk.vpnservice.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Names a class of the VPN config and the number its constructor takes; ConfigResolver makes it.
 */
public class ConfigReference<T> implements Parcelable {

    /**
     * Reads the string and then the int, the same order writeToParcel writes them; a different
     * order would swap the fields' bytes.
     */
    public static final Creator<ConfigReference> CREATOR = new Creator<ConfigReference>() {
        @Override
        public ConfigReference createFromParcel(Parcel in) {
            return new ConfigReference(in.readString(), in.readInt());
        }

        @Override
        public ConfigReference[] newArray(int size) {
            return new ConfigReference[size];
        }
    };

    @SerializedName("type")
    final String type;
    @SerializedName("param")
    final int param;

    public ConfigReference(String type, int param) {
        this.type = type;
        this.param = param;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof check and returns false.
        if (!(o instanceof ConfigReference)) {
            return false;
        }
        ConfigReference<?> that = (ConfigReference<?>) o;
        // T is erased at run time, so two references with the same type and param are equal
        // whatever their declared type argument.
        return param == that.param && type.equals(that.type);
    }

    @Override
    public int hashCode() {
        // This is consistent with equals. For example, a type whose hash is h with param 3 gives
        // 31 * h + 3.
        return 31 * type.hashCode() + param;
    }

    @Override
    public String toString() {
        return "ConfigReference{type='" + type + "', param=" + param + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(param);
    }
}
