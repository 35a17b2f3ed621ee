/*
 * Holds four references that Gson fills from JSON under the SerializedName keys, and carries them
 * across processes as a Parcelable. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them: transport, network_probe, credentials, reconnect_settings. Reordering
 * either side makes each read pick up the wrong object. Gson sets the fields by reflection, so
 * there are no setters. A key missing from the JSON leaves its field null, and its getter returns
 * null.
 */
package com.anchorfree.vpnsdk.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.anchorfree.vpnsdk.reconnect.ReconnectSettings;
import com.anchorfree.vpnsdk.vpnservice.config.ConfigReference;
import com.google.gson.annotations.SerializedName;

/**
 * Setup of the VPN service: the transport factory, the network probe factory, the captive portal
 * checker and the reconnect settings. Read from the raw resource that the manifest's
 * "com.anchorfree.vpnsdk.vpn_config" meta-data names.
 */
public class VpnConfig implements Parcelable {

    /**
     * Used by Parcel.readParcelable to rebuild instances; the Parcelable contract requires a
     * static field with this name.
     */
    public static final Creator<VpnConfig> CREATOR = new Creator<VpnConfig>() {
        @Override
        public VpnConfig createFromParcel(Parcel in) {
            return new VpnConfig(in);
        }

        @Override
        public VpnConfig[] newArray(int size) {
            return new VpnConfig[size];
        }
    };

    @SerializedName("transport")
    private ConfigReference transportConfig;
    @SerializedName("network_probe")
    private ConfigReference networkProbeConfig;
    @SerializedName("credentials")
    private ConfigReference credentialsConfig;
    @SerializedName("reconnect_settings")
    private ReconnectSettings reconnectSettings;

    /**
     * Each field is read with its class's loader, so the parcel can find ConfigReference and
     * ReconnectSettings.
     */
    protected VpnConfig(Parcel in) {
        transportConfig = in.readParcelable(ConfigReference.class.getClassLoader());
        networkProbeConfig = in.readParcelable(ConfigReference.class.getClassLoader());
        credentialsConfig = in.readParcelable(ConfigReference.class.getClassLoader());
        reconnectSettings = in.readParcelable(ReconnectSettings.class.getClassLoader());
    }

    public ConfigReference getTransportConfig() {
        return transportConfig;
    }

    public ConfigReference getNetworkProbeConfig() {
        return networkProbeConfig;
    }

    public ConfigReference getCredentialsConfig() {
        return credentialsConfig;
    }

    public ReconnectSettings getReconnectSettings() {
        return reconnectSettings;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts null and records it, so a null field comes back as null on the
        // other side.
        dest.writeParcelable(transportConfig, flags);
        dest.writeParcelable(networkProbeConfig, flags);
        dest.writeParcelable(credentialsConfig, flags);
        dest.writeParcelable(reconnectSettings, flags);
    }
}
