/*
 * Provider that takes the VpnConnectionStateAndToggleRepository from its provider and hands it out
 * as the VpnConnectionStateRepository interface. The instance is passed through
 * VpnRepositoryModule first.
 */
package app.vpn.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnConnectionStateRepository_Factory implements Factory<VpnConnectionStateRepository> {
  private final VpnRepositoryModule module;

  private final Provider<VpnConnectionStateAndToggleRepository> repositoryProvider;

  public VpnConnectionStateRepository_Factory(VpnRepositoryModule module, Provider<VpnConnectionStateAndToggleRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VpnConnectionStateRepository get() {
    return proxyProvideVpnConnectionStateRepository(module, repositoryProvider.get());
  }

  public static VpnConnectionStateRepository proxyProvideVpnConnectionStateRepository(
      VpnRepositoryModule instance, VpnConnectionStateAndToggleRepository repository) {
    // The module call returns its argument unchanged and its result is not kept. The argument is
    // what gets returned.
    instance.provideVpnConnectionStateRepository(repository);
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
