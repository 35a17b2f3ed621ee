/*
 * Carries one on/off flag for Fireshield across a Parcel as a single byte.
 */
package com.anchorfree.hydrasdk.fireshield;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fireshield (traffic filtering) settings of a session: whether it is on.
 */
public class FireshieldConfig implements Parcelable {

    public static final Creator<FireshieldConfig> CREATOR = new Creator<FireshieldConfig>() {
        @Override
        public FireshieldConfig createFromParcel(Parcel in) {
            // Any non-zero byte reads as enabled, which mirrors writeToParcel writing 1 or 0.
            return new FireshieldConfig(in.readByte() != 0);
        }

        @Override
        public FireshieldConfig[] newArray(int size) {
            return new FireshieldConfig[size];
        }
    };

    private final boolean enabled;

    public FireshieldConfig(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is the only value written, so createFromParcel reads exactly one byte back.
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
