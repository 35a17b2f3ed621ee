/*
 * Connection state is stored as keyed values in Storage. The observe methods stream one key with a
 * default until the key is written. Each setter writes a single key through setValues. The getters
 * read a setting once, giving an empty string or false when it was never stored.
 */
package app.connection.storage;

import app.logging.Logger;
import app.storage.Storage;

import io.reactivex.Observable;

import java.util.Collections;

/**
 * ConnectionStorage over Storage: the VPN toggle the user set, the connection start time and the
 * connection settings.
 */
public final class ConnectionStorageImpl implements ConnectionStorage {
    /**
     * Each constant is the Storage key of one value; renaming a string makes values saved under
     * the old key unreadable here, and they fall back to the defaults.
     */
    private static final String KEY_VPN_TOGGLE_ON = "connection_vpn_toggle_on";
    private static final String KEY_CONNECTION_TIME = "connection_start_time";
    private static final String KEY_AUTO_RECONNECT = "connection_auto_reconnect";
    private static final String KEY_SERVER_NAME = "connection_server_name";
    private static final String KEY_SERVER_COUNTRY = "connection_server_country";
    private static final String KEY_KILL_SWITCH = "connection_kill_switch";
    private static final String KEY_TRANSPORT = "connection_transport";

    private final Storage storage;

    public ConnectionStorageImpl(Storage storage) {
        this.storage = storage;
    }

    @Override
    public Observable<Long> observeConnectionTime() {
        // Zero stands for no recorded start; clearConnectionTime writes the same zero, so a
        // cleared time and a never-set one look alike to observers.
        return storage.observeLong(KEY_CONNECTION_TIME, 0L);
    }

    @Override
    public Observable<Boolean> observeAutoReconnect() {
        // Auto reconnect reads as on until stored otherwise, while the toggle below reads as off.
        return storage.observeBoolean(KEY_AUTO_RECONNECT, true);
    }

    @Override
    public Observable<Boolean> observeVpnToggleOn() {
        return storage.observeBoolean(KEY_VPN_TOGGLE_ON, false);
    }

    @Override
    public void setLastConnectionTime(long timestamp) {
        // A one-entry map, so only this key is written and the other stored values stay as they
        // are.
        storage.setValues(Collections.singletonMap(KEY_CONNECTION_TIME, timestamp));
    }

    @Override
    public void setVpnToggleOn(boolean value) {
        storage.setValues(Collections.singletonMap(KEY_VPN_TOGGLE_ON, value));
    }

    @Override
    public void setVpnToggleOnWithSource(boolean value, String source) {
        // Logs before writing, for example "vpn toggle true from m_ui" when the connection screen
        // turns the VPN on.
        Logger.debug("vpn toggle " + value + " from " + source);
        setVpnToggleOn(value);
    }

    @Override
    public void clearConnectionTime() {
        // Clears by storing zero rather than removing the key, so observers of the start time
        // receive 0.
        setLastConnectionTime(0L);
    }

    @Override
    public String getServerName() {
        // Read once, not observed; an unset name comes back as an empty string.
        return storage.getValue(KEY_SERVER_NAME, "");
    }

    @Override
    public String getServerCountry() {
        return storage.getValue(KEY_SERVER_COUNTRY, "");
    }

    @Override
    public boolean isKillSwitchEnabled() {
        return storage.getValue(KEY_KILL_SWITCH, false);
    }

    @Override
    public String getTransport() {
        return storage.getValue(KEY_TRANSPORT, "");
    }
}
