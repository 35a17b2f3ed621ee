/*
 * Binds each of the three concrete repositories to its interface. Every method returns its
 * argument unchanged, so the interface resolves to the same instance that was passed in.
 */
package app.vpn.connection;

public final class VpnRepositoryModule
{
	public final VpnConnectionStateRepository provideVpnConnectionStateRepository(VpnConnectionStateAndToggleRepository repository)
	{
		return repository;
	}

	public final VpnConnectionTimeRepository provideVpnConnectionTimeRepository(VpnConnectionTimeRepositoryImpl repository)
	{
		return repository;
	}

	public final VpnConnectingDurationRepository provideVpnConnectingDurationRepository(VpnConnectingDurationRepositoryImpl repository)
	{
		return repository;
	}
}
