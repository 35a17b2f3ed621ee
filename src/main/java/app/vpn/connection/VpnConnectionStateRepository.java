/*
 * Supplies the stream of VPN connection states that the time and duration repositories build on.
 */
package app.vpn.connection;

import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Observable;

public interface VpnConnectionStateRepository
{
	Observable<VpnState> observeConnectionState();
}
