/*
 * Debug-logs each VPN state as it passes through a doOnNext hook, without changing the value.
 */
package app.vpn.connection;

import app.logging.Logger;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.functions.Consumer;

final class StateLogger implements Consumer<VpnState>
{
	public static final StateLogger INSTANCE = new StateLogger();

	@Override
	public final void accept(VpnState state)
	{
		Logger.debug("On state " + state, new Object[0]);
	}
}
