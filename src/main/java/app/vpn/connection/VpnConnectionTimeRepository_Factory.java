/*
 * Provider that takes the VpnConnectionTimeRepositoryImpl from its provider and hands it out as
 * the VpnConnectionTimeRepository interface. The instance is passed through VpnRepositoryModule
 * first.
 */
package app.vpn.connection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnConnectionTimeRepository_Factory implements Factory<VpnConnectionTimeRepository> {
  private final VpnRepositoryModule module;

  private final Provider<VpnConnectionTimeRepositoryImpl> repositoryProvider;

  public VpnConnectionTimeRepository_Factory(VpnRepositoryModule module, Provider<VpnConnectionTimeRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VpnConnectionTimeRepository get() {
    return proxyProvideVpnConnectionTimeRepository(module, repositoryProvider.get());
  }

  public static VpnConnectionTimeRepository proxyProvideVpnConnectionTimeRepository(
      VpnRepositoryModule instance, VpnConnectionTimeRepositoryImpl repository) {
    // The module method returns its argument unchanged, and that result is not kept.
    instance.provideVpnConnectionTimeRepository(repository);
    // A null from the provider becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        repository,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
