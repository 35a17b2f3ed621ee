/*
 * Holds the notification settings of the VPN service, built once through Builder and passed
 * between processes as a Parcel. The constructor taking a Builder is private, so outside code gets
 * instances only from Builder.build or from CREATOR. Each StateNotification holds the title and
 * message for one state, and either can be null when the builder never set it.
 */
package com.anchorfree.hydrasdk.vpnservice.connectivity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts and icon of the VPN's notifications, per state, on one channel.
 */
public class NotificationConfig implements Parcelable {

    /**
     * Restores an instance through the Parcel constructor, which reads fields in the order
     * writeToParcel wrote them.
     */
    public static final Creator<NotificationConfig> CREATOR = new Creator<NotificationConfig>() {
        @Override
        public NotificationConfig createFromParcel(Parcel in) {
            return new NotificationConfig(in);
        }

        @Override
        public NotificationConfig[] newArray(int size) {
            return new NotificationConfig[size];
        }
    };

    private final String channelId;
    /**
     * 0 when the builder never set an icon.
     */
    private final int smallIconId;
    private final StateNotification connectingConfig;
    private final StateNotification connectedConfig;

    private NotificationConfig(Builder builder) {
        channelId = builder.channelId;
        smallIconId = builder.smallIconId;
        connectingConfig = builder.connectingConfig;
        connectedConfig = builder.connectedConfig;
    }

    /**
     * The read order must match writeToParcel: channel, icon, connecting texts, connected texts.
     * Swapping any two reads the wrong types or mixes up the states.
     */
    protected NotificationConfig(Parcel in) {
        channelId = in.readString();
        smallIconId = in.readInt();
        // Uses StateNotification's class loader so the nested Parcelable can be found in the
        // receiving process. A null written on one side reads back as null.
        connectingConfig = in.readParcelable(StateNotification.class.getClassLoader());
        connectedConfig = in.readParcelable(StateNotification.class.getClassLoader());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getChannelID() {
        return channelId;
    }

    public int smallIconId() {
        return smallIconId;
    }

    public StateNotification getConnectingConfig() {
        return connectingConfig;
    }

    public StateNotification getConnectedConfig() {
        return connectedConfig;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the one the Parcel constructor reads back, and any change must be made on
        // both sides.
        dest.writeString(channelId);
        dest.writeInt(smallIconId);
        dest.writeParcelable(connectingConfig, flags);
        dest.writeParcelable(connectedConfig, flags);
    }

    public static class StateNotification implements Parcelable {

        public static final Creator<StateNotification> CREATOR = new Creator<StateNotification>() {
            @Override
            public StateNotification createFromParcel(Parcel in) {
                // Reads the title first, then the message, in the order writeToParcel below writes
                // them.
                return new StateNotification(in.readString(), in.readString());
            }

            @Override
            public StateNotification[] newArray(int size) {
                return new StateNotification[size];
            }
        };

        private final String title;
        private final String message;

        /**
         * Both texts are final, so one instance can be shared by several configs.
         */
        public StateNotification(String title, String message) {
            this.title = title;
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(message);
        }
    }

    public static class Builder {
        /**
         * The channel is "vpnKeepAlive" unless channelId is called.
         */
        private String channelId = "vpnKeepAlive";
        private int smallIconId;
        private StateNotification connectingConfig;
        private StateNotification connectedConfig;

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder smallIconId(int smallIconId) {
            this.smallIconId = smallIconId;
            return this;
        }

        /**
         * Calling this again replaces the earlier connecting texts.
         */
        public Builder inConnecting(String title, String message) {
            connectingConfig = new StateNotification(title, message);
            return this;
        }

        /**
         * Calling this again replaces the earlier connected texts.
         */
        public Builder inConnected(String title, String message) {
            connectedConfig = new StateNotification(title, message);
            return this;
        }

        /**
         * Copies the builder's current values, so later builder calls do not change a config that
         * is already built, and the builder can be built again.
         */
        public NotificationConfig build() {
            return new NotificationConfig(this);
        }
    }
}
