/*
 * Reduces a VPN connection Status to its VpnState alone, so downstream operators can switch on the
 * state.
 */
package app.vpn.connection;

import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.VpnState;
import io.reactivex.functions.Function;

final class StatusToStateMapper implements Function<Status, VpnState>
{
	public static final StatusToStateMapper INSTANCE = new StatusToStateMapper();

	@Override
	public final VpnState apply(Status status)
	{
		return status.state();
	}
}
