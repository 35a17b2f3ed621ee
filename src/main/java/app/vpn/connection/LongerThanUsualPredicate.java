/*
 * Maps a stored connection start time to whether at least the threshold has passed since then.
 */
package app.vpn.connection;

import io.reactivex.functions.Function;

final class LongerThanUsualPredicate implements Function<Long, Boolean>
{
	public static final LongerThanUsualPredicate INSTANCE = new LongerThanUsualPredicate();

	public final boolean isLongerThanUsual(Long time)
	{
		// Example: a start of 10000 ms and a clock of 16000 ms give 6000, which meets the 6000
		// limit, so the result is true.
		return System.currentTimeMillis() - time >= ConnectionDurationThresholds.getConnectionDurationThreshold();
	}

	@Override
	public Boolean apply(Long time)
	{
		return isLongerThanUsual(time);
	}
}
