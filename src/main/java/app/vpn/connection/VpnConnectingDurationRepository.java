/*
 * Exposes a true/false stream saying whether the current connection attempt is taking too long.
 */
package app.vpn.connection;

import io.reactivex.Observable;

public interface VpnConnectingDurationRepository {

    Observable<Boolean> observeConnectionLongerThanUsual();

}
