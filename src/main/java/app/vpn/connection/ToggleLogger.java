/*
 * Debug-logs each value of the stored VPN toggle as it passes through a doOnNext hook.
 */
package app.vpn.connection;

import app.logging.Logger;
import io.reactivex.functions.Consumer;

final class ToggleLogger implements Consumer<Boolean>
{
	public static final ToggleLogger INSTANCE = new ToggleLogger();

	@Override
	public final void accept(Boolean vpnToggleOn)
	{
		Logger.debug("On toggle: " + vpnToggleOn, new Object[0]);
	}
}
