/*
 * Holds the reconnect configuration: exception-handler references, a paused-state flag (default
 * true), a capabilities-check flag (default false) and an optional connecting notification. Gson
 * fills the fields from the snake_case keys, and the class is Parcelable so the same settings can
 * be sent across Android process boundaries. Handlers are stored as config references and only
 * turned into ExceptionHandler objects when getExceptionHandlers is called. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.anchorfree.vpnsdk.reconnect;

import android.os.Parcel;
import android.os.Parcelable;

import app.precondition.Preconditions;
import com.google.gson.annotations.SerializedName;

import com.anchorfree.vpnsdk.vpnservice.config.ConfigException;
import com.anchorfree.vpnsdk.vpnservice.config.ConfigReference;
import com.anchorfree.vpnsdk.vpnservice.config.ConfigResolver;

import java.util.ArrayList;
import java.util.List;

public class ReconnectSettings implements Parcelable {

    public static final Creator<ReconnectSettings> CREATOR = new Creator<ReconnectSettings>() {
        @Override
        public ReconnectSettings createFromParcel(Parcel in) {
            return new ReconnectSettings(in);
        }

        @Override
        public ReconnectSettings[] newArray(int size) {
            return new ReconnectSettings[size];
        }
    };

    @SerializedName("exception_handlers")
    private List<ConfigReference<? extends ExceptionHandler>> exceptionHandlers = new ArrayList<>();

    @SerializedName("use_paused_state")
    private boolean usePausedState = true;

    @SerializedName("capabilities_check")
    private boolean capabilitiesCheck = false;

    private KeepAliveNotification connectingNotification;

    private ReconnectSettings() {
    }

    /**
     * Reads in the same order writeToParcel writes: handler array, two flag bytes, then the
     * notification.
     */
    protected ReconnectSettings(Parcel in) {
        Parcelable[] parcelableArray = in.readParcelableArray(ExceptionHandler.class.getClassLoader());
        Preconditions.requireNotNull(parcelableArray);
        for (Parcelable parcelable : parcelableArray) {
            // Each element is cast back to a raw ConfigReference, since the parcel array only
            // carries Parcelable elements.
            exceptionHandlers.add((ConfigReference) parcelable);
        }
        usePausedState = in.readByte() != 0;
        capabilitiesCheck = in.readByte() != 0;
        connectingNotification = in.readParcelable(KeepAliveNotification.class.getClassLoader());
    }

    /**
     * Goes through the private no-arg constructor, so the field initialisers supply the defaults
     * until the fluent setters change them.
     */
    public static ReconnectSettings create() {
        return new ReconnectSettings();
    }

    public ReconnectSettings setConnectingNotification(KeepAliveNotification connectingNotification) {
        this.connectingNotification = connectingNotification;
        return this;
    }

    public ReconnectSettings setCapabilitiesCheck(boolean capabilitiesCheck) {
        this.capabilitiesCheck = capabilitiesCheck;
        return this;
    }

    public KeepAliveNotification getConnectingNotification() {
        return connectingNotification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new list on every call, resolving references in stored order; a ConfigException
     * from any reference ends the call without returning a partial list.
     */
    public List<? extends ExceptionHandler> getExceptionHandlers() throws ConfigException {
        List<ExceptionHandler> handlers = new ArrayList<>();
        for (ConfigReference<? extends ExceptionHandler> reference : exceptionHandlers) {
            handlers.add(ConfigResolver.getInstance().resolve(reference));
        }
        return handlers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so an instance of a subclass never equals a plain
        // ReconnectSettings.
        if (o == null || ReconnectSettings.class != o.getClass()) return false;

        ReconnectSettings that = (ReconnectSettings) o;

        if (usePausedState != that.usePausedState) return false;
        if (capabilitiesCheck != that.capabilitiesCheck) return false;
        if (!exceptionHandlers.equals(that.exceptionHandlers)) return false;
        return Preconditions.equal(connectingNotification, that.connectingNotification);
    }

    public boolean isCapabilitiesCheck() {
        return capabilitiesCheck;
    }

    public boolean isUsePausedState() {
        return usePausedState;
    }

    @Override
    public int hashCode() {
        // For default settings the empty list hashes to 1, then 31*1+1=32, 31*32+0=992 and
        // 31*992+0=30752, since the null notification adds 0.
        int result = exceptionHandlers.hashCode();
        result = 31 * result + (usePausedState ? 1 : 0);
        result = 31 * result + (capabilitiesCheck ? 1 : 0);
        result = 31 * result + (connectingNotification != null ? connectingNotification.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReconnectSettings{" +
                "exceptionHandlers=" + exceptionHandlers +
                ", usePausedState=" + usePausedState +
                ", capabilitiesCheck=" + capabilitiesCheck +
                ", connectingNotification=" + connectingNotification +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Copies the handlers into a ConfigReference array so they can be written as Parcelable
        // elements.
        dest.writeParcelableArray(exceptionHandlers.toArray(new ConfigReference[]{}), flags);
        dest.writeByte((byte) (usePausedState ? 1 : 0));
        dest.writeByte((byte) (capabilitiesCheck ? 1 : 0));
        // A null notification is written as a null marker, and readParcelable turns it back into
        // null.
        dest.writeParcelable(connectingNotification, flags);
    }
}
