/*
 * Holds the fixed limit past which a connection attempt counts as slow: six seconds, stored as
 * 6000 ms.
 */
package app.vpn.connection;

import java.util.concurrent.TimeUnit;

public final class ConnectionDurationThresholds
{
	private static final long connectionDurationThreshold = TimeUnit.SECONDS.toMillis(6L);

	public static final long getConnectionDurationThreshold()
	{
		return connectionDurationThreshold;
	}
}
