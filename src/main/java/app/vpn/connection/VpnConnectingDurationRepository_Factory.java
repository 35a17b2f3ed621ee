/*
 * Provider that takes the VpnConnectingDurationRepositoryImpl from its provider and hands it out
 * as the VpnConnectingDurationRepository interface. The instance is first passed through
 * VpnRepositoryModule, whose method returns its argument unchanged.
 */
package app.vpn.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnConnectingDurationRepository_Factory implements Factory<VpnConnectingDurationRepository> {
  private final VpnRepositoryModule module;

  private final Provider<VpnConnectingDurationRepositoryImpl> repositoryProvider;

  public VpnConnectingDurationRepository_Factory(VpnRepositoryModule module, Provider<VpnConnectingDurationRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VpnConnectingDurationRepository get() {
    return proxyProvideConnectingDurationRepository(module, repositoryProvider.get());
  }

  public static VpnConnectingDurationRepository proxyProvideConnectingDurationRepository(
      VpnRepositoryModule instance, VpnConnectingDurationRepositoryImpl repository) {
    // The result of the module call is not kept. The argument itself is returned, which is the
    // same object because the module method returns what it is given.
    instance.provideVpnConnectingDurationRepository(repository);
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
