package app.connection.storage;

import io.reactivex.Observable;

/**
 * Connection settings and state backed by a Storage instance; the observe methods expose values as
 * streams.
 */
public interface ConnectionStorage {

    /**
     * Consumers subtract this value from System.currentTimeMillis(), so it is a start time in
     * epoch milliseconds.
     */
    Observable<Long> observeConnectionTime();

    Observable<Boolean> observeAutoReconnect();

    Observable<Boolean> observeVpnToggleOn();

    void setLastConnectionTime(long timestamp);

    void setVpnToggleOn(boolean value);

    void setVpnToggleOnWithSource(boolean value, String source);

    void clearConnectionTime();

    String getServerName();

    String getServerCountry();

    boolean isKillSwitchEnabled();

    /**
     * The VPN transport the tunnel is started with; empty lets the VPN pick its default.
     */
    String getTransport();
}
