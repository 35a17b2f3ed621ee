/*
 * Turns the VPN state stream into a slow-connection flag. While the state is CONNECTING or
 * RECONNECTING, it reads the stored start time once a second and checks whether the threshold has
 * passed. Any other state yields false at once.
 */
package app.vpn.connection;

import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class VpnConnectingDurationRepositoryImpl implements VpnConnectingDurationRepository
{

	private final VpnConnectionStateRepository stateRepository;
	private final VpnConnectionTimeRepository timeRepository;

	public VpnConnectingDurationRepositoryImpl(VpnConnectionStateRepository vpnConnectionStateRepository, VpnConnectionTimeRepository vpnConnectionTimeRepository)
	{
		this.stateRepository = vpnConnectionStateRepository;
		this.timeRepository = vpnConnectionTimeRepository;
	}

	@Override
	public Observable<Boolean> observeConnectionLongerThanUsual()
	{
		// switchMap drops the previous timer stream whenever the state changes.
		// distinctUntilChanged then passes only changes of the flag, so the logger sees each flip
		// rather than one value per second.
		return this.stateRepository.observeConnectionState().switchMap(new Function<VpnState, Observable<Boolean>>()
		{
			@Override
			public final Observable<Boolean> apply(VpnState it)
			{
				Observable<Boolean> stream;
				switch (it)
				{
					case CONNECTING:
					case RECONNECTING:
						stream = timeRepository.observeConnectionTimeStream(1, TimeUnit.SECONDS).map(LongerThanUsualPredicate.INSTANCE);
						break;
					default:
						stream = Observable.just(Boolean.valueOf(false));
						break;
				}
				return stream;
			}
		}).distinctUntilChanged().doOnNext(LongConnectionLogger.INSTANCE);
	}

}
