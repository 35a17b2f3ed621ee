/*
 * Dagger factory that assembles a TorraRioDaemon from nine providers. They cover the VPN, version
 * enforcement, connection and tool storage, custom params, location and account repositories, an
 * optional restriction enforcer and schedulers. Providers are stored at construction and read only
 * when get() runs. Each dependency is therefore resolved at build time of the daemon, not of the
 * factory.
 */
package app.torrario;

import app.connection.storage.ConnectionStorage;
import app.scheduler.SchedulerProvider;
import app.version.VersionEnforcer;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.UserAccountRepository;
import com.google.common.base.Optional;

import com.anchorfree.kraken.vpn.Vpn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds one source per TorraRioDaemon constructor argument, kept in the same order as
 * that constructor's parameters so get() can pass them straight through.
 */
public final class TorraRioDaemonFactory implements Factory<TorraRioDaemon> {
  private final Provider<Vpn> vpnProvider;
  private final Provider<VersionEnforcer> versionEnforcerProvider;
  private final Provider<ConnectionStorage> connectionStorageProvider;
  private final Provider<FireshieldToolsStorage> fireshieldToolsStorageProvider;
  private final Provider<CustomParamsSource> customParamsSourceProvider;
  private final Provider<LocationRepository> locationRepositoryProvider;
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;
  /**
   * The value here is the Optional wrapper itself; get() hands that wrapper to the daemon without
   * unwrapping it.
   */
  private final Provider<Optional<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider;
  /**
   * Supplies the SchedulerProvider passed to the daemon. Its get() is the last one called during
   * assembly.
   */
  private final Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Stores each provider as given, without null checks. A null provider fails only later, when
   * get() reaches it.
   */
  public TorraRioDaemonFactory(Provider<Vpn> vpnProvider, Provider<VersionEnforcer> versionEnforcerProvider,
      Provider<ConnectionStorage> connectionStorageProvider,
      Provider<FireshieldToolsStorage> fireshieldToolsStorageProvider,
      Provider<CustomParamsSource> customParamsSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Optional<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    this.vpnProvider = vpnProvider;
    this.versionEnforcerProvider = versionEnforcerProvider;
    this.connectionStorageProvider = connectionStorageProvider;
    this.fireshieldToolsStorageProvider = fireshieldToolsStorageProvider;
    this.customParamsSourceProvider = customParamsSourceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
    this.connectionRestrictionEnforcerProvider = connectionRestrictionEnforcerProvider;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  /**
   * Takes the same nine providers in the same order and calls the constructor with them.
   */
  public static TorraRioDaemonFactory create(Provider<Vpn> vpnProvider,
      Provider<VersionEnforcer> versionEnforcerProvider,
      Provider<ConnectionStorage> connectionStorageProvider,
      Provider<FireshieldToolsStorage> fireshieldToolsStorageProvider,
      Provider<CustomParamsSource> customParamsSourceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider,
      Provider<Optional<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new TorraRioDaemonFactory(vpnProvider, versionEnforcerProvider, connectionStorageProvider, fireshieldToolsStorageProvider, customParamsSourceProvider, locationRepositoryProvider, userAccountRepositoryProvider, connectionRestrictionEnforcerProvider, schedulerProviderProvider);
  }

  @Override
  public TorraRioDaemon get() {
    // Calls every provider once per invocation, left to right in constructor order, and returns a
    // new daemon each time. If any provider throws, the build stops before the daemon exists.
    // Whether the dependencies themselves are shared between daemons depends on what the providers
    // return.
    return new TorraRioDaemon(vpnProvider.get(), versionEnforcerProvider.get(), connectionStorageProvider.get(), fireshieldToolsStorageProvider.get(), customParamsSourceProvider.get(), locationRepositoryProvider.get(), userAccountRepositoryProvider.get(), connectionRestrictionEnforcerProvider.get(), schedulerProviderProvider.get());
  }
}
