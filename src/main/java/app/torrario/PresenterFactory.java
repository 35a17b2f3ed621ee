package app.torrario;

import app.connection.storage.ConnectionStorage;
import app.scheduler.SchedulerProvider;
import app.version.VersionEnforcer;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.UserAccountRepository;
import c.g.b.a.b_2;

import com.anchorfree.kraken.vpn.Vpn;

import d.d.c_2;

import g.a.a_2;

/**
 * Holds one source per TorraRioDaemon constructor argument, kept in the same order as
 * that constructor's parameters so get() can pass them straight through.
 */
public final class PresenterFactory implements c_2<TorraRioDaemon> {
  private final a_2<Vpn> vpnProvider;
  private final a_2<VersionEnforcer> versionEnforcerProvider;
  private final a_2<ConnectionStorage> connectionStorageProvider;
  private final a_2<FireshieldToolsStorage> fireshieldToolsStorageProvider;
  private final a_2<CustomParamsSource> customParamsSourceProvider;
  private final a_2<LocationRepository> locationRepositoryProvider;
  private final a_2<UserAccountRepository> userAccountRepositoryProvider;
  /**
   * The value here is the b_2 wrapper itself; get() hands that wrapper to the daemon without
   * unwrapping it.
   */
  private final a_2<b_2<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider;
  private final a_2<SchedulerProvider> schedulerProviderProvider;

  public PresenterFactory(a_2<Vpn> vpnProvider, a_2<VersionEnforcer> versionEnforcerProvider,
      a_2<ConnectionStorage> connectionStorageProvider,
      a_2<FireshieldToolsStorage> fireshieldToolsStorageProvider,
      a_2<CustomParamsSource> customParamsSourceProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<UserAccountRepository> userAccountRepositoryProvider,
      a_2<b_2<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider,
      a_2<SchedulerProvider> schedulerProviderProvider) {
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
   * Same result as calling the constructor; keep this parameter list, the constructor and the
   * get() call in step whenever a dependency is added or removed.
   */
  public static PresenterFactory create(a_2<Vpn> vpnProvider,
      a_2<VersionEnforcer> versionEnforcerProvider,
      a_2<ConnectionStorage> connectionStorageProvider,
      a_2<FireshieldToolsStorage> fireshieldToolsStorageProvider,
      a_2<CustomParamsSource> customParamsSourceProvider,
      a_2<LocationRepository> locationRepositoryProvider,
      a_2<UserAccountRepository> userAccountRepositoryProvider,
      a_2<b_2<ConnectionRestrictionEnforcer>> connectionRestrictionEnforcerProvider,
      a_2<SchedulerProvider> schedulerProviderProvider) {
    return new PresenterFactory(vpnProvider, versionEnforcerProvider, connectionStorageProvider, fireshieldToolsStorageProvider, customParamsSourceProvider, locationRepositoryProvider, userAccountRepositoryProvider, connectionRestrictionEnforcerProvider, schedulerProviderProvider);
  }

  /**
   * Each call asks all nine sources again and builds a new daemon, so this factory never keeps or
   * reuses a daemon.
   */
  @Override
  public TorraRioDaemon get() {
    return new TorraRioDaemon(vpnProvider.get(), versionEnforcerProvider.get(), connectionStorageProvider.get(), fireshieldToolsStorageProvider.get(), customParamsSourceProvider.get(), locationRepositoryProvider.get(), userAccountRepositoryProvider.get(), connectionRestrictionEnforcerProvider.get(), schedulerProviderProvider.get());
  }
}
