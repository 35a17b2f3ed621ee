/*
 * Derives the VPN state stream from the user's stored toggle. While the toggle is on, it follows
 * the VPN's live status mapped to a VpnState; while it is off, it reports IDLE.
 */
package app.vpn.connection;

import app.connection.storage.ConnectionStorage;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class VpnConnectionStateAndToggleRepository implements VpnConnectionStateRepository
{

	private final Vpn vpn;
	private final ConnectionStorage connectionStorage;

	public VpnConnectionStateAndToggleRepository(Vpn vpn, ConnectionStorage connectionStorage)
	{
		this.vpn = vpn;
		this.connectionStorage = connectionStorage;
	}

	@Override
	public Observable<VpnState> observeConnectionState()
	{
		// switchMap unsubscribes from the VPN status stream as soon as the toggle changes, so an
		// old status never follows a newer toggle value.
		return this.connectionStorage.observeVpnToggleOn().doOnNext(ToggleLogger.INSTANCE).switchMap(new Function<Boolean, Observable<VpnState>>()
		{
			@Override
			public final Observable<VpnState> apply(Boolean vpnToggleOn)
			{
				return vpnToggleOn.booleanValue() ? vpn.observeConnectionStatus().map(StatusToStateMapper.INSTANCE) : Observable.just(VpnState.IDLE);
			}
		}).doOnNext(StateLogger.INSTANCE);
	}

}
