/*
 * Produces a ticking stream of the stored connection start time while the VPN is connected,
 * connecting or reconnecting. Each state change restarts the inner stream through switchMap. In
 * those three states the stored start time is repeated on every timer tick; in any other state
 * nothing is emitted. Callers compare the repeated time against the clock themselves, as the
 * duration check does.
 */
package app.vpn.connection;

import app.scheduler.SchedulerProvider;
import app.connection.storage.ConnectionStorage;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public final class VpnConnectionTimeRepositoryImpl implements VpnConnectionTimeRepository
{

	private final VpnConnectionStateRepository stateRepository;
	private final SchedulerProvider appSchedulers;
	private final ConnectionStorage connectionStorage;

	public VpnConnectionTimeRepositoryImpl(VpnConnectionStateRepository vpnConnectionStateRepository, SchedulerProvider appSchedulers, ConnectionStorage connectionStorage)
	{
		this.stateRepository = vpnConnectionStateRepository;
		this.appSchedulers = appSchedulers;
		this.connectionStorage = connectionStorage;
	}

	@Override
	public Observable<Long> observeConnectionTimeStream(int period, TimeUnit unit)
	{
		 // startWith(0) makes the first value arrive at once rather than after one period. With a
		 // period of 1 s, values come at 0 s, 1 s, 2 s and so on. Each subscription starts its own
		 // timer.
		 final Observable<Long> ticks = Observable.interval(period, unit, appSchedulers.computation()).startWith(Long.valueOf(0L));
		 Observable<Long> result = this.stateRepository.observeConnectionState().switchMap(new Function<VpnState, Observable<Long>>()
		 {
			@Override
			public final Observable<Long> apply(VpnState it)
			{
				  Observable<Long> stream;
				  switch(it)
				  {
					  case CONNECTED:
					  case CONNECTING:
					  case RECONNECTING:
						  // On every tick, emit the stored connection start time
						  stream = connectionStorage.observeConnectionTime().distinctUntilChanged().switchMap(new Function<Long, Observable<Long>>()
						  {
							  @Override
							  public final Observable<Long> apply(Long time)
							  {
								  // When the stored start time changes, switchMap subscribes to
								  // ticks again, so emission restarts at once with the new value.
								  return ticks.map(new ConstantTimeMapper(time));
							  }
						  });

						   break;

					  default:
						  // empty() completes at once while the outer stream stays subscribed, so
						  // nothing arrives until a matching state does.
						  stream = Observable.empty();
						  break;
				  }

	               return stream;
			}
        });

		 return result;
	}

}
