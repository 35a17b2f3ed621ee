package com.anchorfree.vpnautoconnect;

import app.vpn.VpnPermissionChecker;
import app.storage.Storage;
import app.connection.storage.ConnectionStorage;
import com.anchorfree.kraken.vpn.Vpn;
import architecture.repositories.ObservableFeature;
import com.anchorfree.versionenforcer.VersionEnforcer;
import com.anchorfree.vpnsdk.core.VpnSdk;
import com.device.network.monitor.NetworkMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AutoConnectPresenter from nine providers.
 */
public final class AutoConnectPresenterFactory implements Factory<AutoConnectPresenter> {
  private final Provider<Storage> settingsProvider;

  private final Provider<Vpn> vpnProvider;

  private final Provider<NetworkMonitor> networkMonitorProvider;

  private final Provider<VersionEnforcer> analyticsProvider;

  private final Provider<VpnSdk> vpnSdkProvider;

  private final Provider<ConnectionStorage> eventProvider;

  private final Provider<ObservableFeature> schedulerProvider;

  private final Provider<VpnPermissionChecker> sessionProvider;

  private final Provider<DefaultToggleStates> defaultStatesProvider;

  public AutoConnectPresenterFactory(Provider<Storage> settingsProvider,
      Provider<Vpn> vpnProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<VersionEnforcer> analyticsProvider, Provider<VpnSdk> vpnSdkProvider,
      Provider<ConnectionStorage> eventProvider, Provider<ObservableFeature> schedulerProvider,
      Provider<VpnPermissionChecker> sessionProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    this.settingsProvider = settingsProvider;
    this.vpnProvider = vpnProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.analyticsProvider = analyticsProvider;
    this.vpnSdkProvider = vpnSdkProvider;
    this.eventProvider = eventProvider;
    this.schedulerProvider = schedulerProvider;
    this.sessionProvider = sessionProvider;
    this.defaultStatesProvider = defaultStatesProvider;
  }

  public static AutoConnectPresenterFactory create(Provider<Storage> settingsProvider,
      Provider<Vpn> vpnProvider, Provider<NetworkMonitor> networkMonitorProvider,
      Provider<VersionEnforcer> analyticsProvider, Provider<VpnSdk> vpnSdkProvider,
      Provider<ConnectionStorage> eventProvider, Provider<ObservableFeature> schedulerProvider,
      Provider<VpnPermissionChecker> sessionProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    return new AutoConnectPresenterFactory(settingsProvider, vpnProvider, networkMonitorProvider, analyticsProvider, vpnSdkProvider, eventProvider, schedulerProvider, sessionProvider, defaultStatesProvider);
  }

  /**
   * Every call resolves all nine providers again and creates a new presenter, with nothing cached.
   * Arguments are passed by position, so their order must follow the presenter constructor's
   * parameter order, not the field names.
   */
  @Override
  public AutoConnectPresenter get() {
    return new AutoConnectPresenter(settingsProvider.get(), vpnProvider.get(), networkMonitorProvider.get(), analyticsProvider.get(), vpnSdkProvider.get(), eventProvider.get(), schedulerProvider.get(), sessionProvider.get(), defaultStatesProvider.get());
  }
}
