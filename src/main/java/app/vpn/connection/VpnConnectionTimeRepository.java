package app.vpn.connection;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public interface VpnConnectionTimeRepository
{
	Observable<Long> observeConnectionTimeStream(int period, TimeUnit unit);


	/**
	 * Helper for callers that may leave out the unit; period is always passed through as given.
	 */
	public static final class DefaultImpls
	{
		// Bit 2 of the mask means the caller left the unit out, so seconds are used.
		public static Observable<Long> observeConnectionTimeStream(VpnConnectionTimeRepository repository, int period, TimeUnit unit, int mask, Object marker)
		{
			 TimeUnit timeUnit = unit;

			if((mask & 2) != 0)
			{
				timeUnit = TimeUnit.SECONDS;
			}

			// Any non-null marker throws, whatever the mask holds.
			if(marker != null)
			{
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: vpnConnectionTimeStream");
			}
			else
			{
				return repository.observeConnectionTimeStream(period, timeUnit);
			}
		}
	}
}
