/*
 * Holds an immutable, parcelable description of a keep-alive notification: channel id, title, text
 * and icon resource. It compares by value. create builds the default instance from the app's
 * label, a message string resource and a VPN lock drawable, all under the fixed channel
 * "vpnKeepAlive". The fields are read from a Parcel in the same order writeToParcel writes them.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.anchorfree.wifisecuritybusiness.R;
import app.res.AppStringIds;

public class KeepAliveNotification implements Parcelable {

    public final static Creator<KeepAliveNotification> CREATOR = new Creator<KeepAliveNotification>() {
        public KeepAliveNotification createFromParcel(Parcel source) {
            return new KeepAliveNotification(source);
        }

        public KeepAliveNotification[] newArray(int size) {
            return new KeepAliveNotification[size];
        }
    };

    public final String channelId;
    public final String title;
    public final String text;
    public final @DrawableRes
    int icon;

    /**
     * The read order must match writeToParcel exactly; changing one without the other shifts every
     * field.
     */
    protected KeepAliveNotification(Parcel in) {
        channelId = in.readString();
        title = in.readString();
        text = in.readString();
        icon = in.readInt();
    }

    public KeepAliveNotification(String channelId, String title, String text, @DrawableRes int icon) {
        this.channelId = channelId;
        this.title = title;
        this.text = text;
        this.icon = icon;
    }

    public static KeepAliveNotification create(@NonNull Context context) {
        return new KeepAliveNotification("vpnKeepAlive",
                getAppName(context),
                context.getResources().getString(AppStringIds.default_connect_notification_message),
                R.drawable.baseline_vpn_lock_black_18);
    }

    private static String getAppName(Context ctx) {
        ApplicationInfo ai = ctx.getApplicationInfo();
        // If there is no ApplicationInfo, the title falls back to an empty string.
        if (ai == null) {
            return "";
        }

        // A labelRes of 0 means the label is not a resource, so nonLocalizedLabel is used instead;
        // if that is null, String.valueOf yields the text "null".
        int stringId = ai.labelRes;
        return stringId == 0
                ? String.valueOf(ai.nonLocalizedLabel)
                : ctx.getString(stringId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so an instance of a subclass never equals an instance of this
        // class.
        if (o == null || KeepAliveNotification.class != o.getClass()) {
            return false;
        }

        KeepAliveNotification that = (KeepAliveNotification) o;

        if (icon != that.icon) {
            return false;
        }
        // channelId, title and text are dereferenced directly, so equals and hashCode throw
        // NullPointerException if any of them is null.
        if (!channelId.equals(that.channelId)) {
            return false;
        }
        if (!title.equals(that.title)) {
            return false;
        }
        return text.equals(that.text);
    }

    @Override
    public int hashCode() {
        // Combines the same four fields as equals with the usual multiplier of 31, keeping equal
        // objects at equal hashes.
        int result = channelId.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + icon;
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(channelId);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeInt(icon);
    }
}
