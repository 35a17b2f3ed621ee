/*
 * Logs an error whenever the slow-connection flag arrives as true. False values pass through with
 * no output.
 */
package app.vpn.connection;

import app.logging.Logger;
import io.reactivex.functions.Consumer;

final class LongConnectionLogger implements Consumer<Boolean>
{
	public static final LongConnectionLogger INSTANCE = new LongConnectionLogger();

	@Override
	public final void accept(Boolean longerThanUsual)
	{
		if (longerThanUsual.booleanValue())
		{
			Logger.error("connection is longer than usual");
		}

	}
}
