package com.anchorfree.vpnautoconnect;

import app.vpn.VpnPermissionChecker;
import app.storage.Storage;
import app.connection.storage.ConnectionStorage;
import app.network.NetworkObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VpnAutoSwitcherImpl from five providers.
 */
public final class AutoConnectPresenterFactory implements Factory<VpnAutoSwitcherImpl> {
  private final Provider<Storage> settingsProvider;

  private final Provider<NetworkObserver> networkMonitorProvider;

  private final Provider<ConnectionStorage> eventProvider;

  private final Provider<VpnPermissionChecker> sessionProvider;

  private final Provider<DefaultToggleStates> defaultStatesProvider;

  public AutoConnectPresenterFactory(Provider<Storage> settingsProvider,
      Provider<NetworkObserver> networkMonitorProvider,
      Provider<ConnectionStorage> eventProvider,
      Provider<VpnPermissionChecker> sessionProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    this.settingsProvider = settingsProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.eventProvider = eventProvider;
    this.sessionProvider = sessionProvider;
    this.defaultStatesProvider = defaultStatesProvider;
  }

  public static AutoConnectPresenterFactory create(Provider<Storage> settingsProvider,
      Provider<NetworkObserver> networkMonitorProvider,
      Provider<ConnectionStorage> eventProvider,
      Provider<VpnPermissionChecker> sessionProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    return new AutoConnectPresenterFactory(settingsProvider, networkMonitorProvider, eventProvider, sessionProvider, defaultStatesProvider);
  }

  /**
   * Every call resolves all five providers again and creates a new switcher, with nothing cached.
   * Arguments are passed by position, so their order must follow the switcher constructor's
   * parameter order, not the field names.
   */
  @Override
  public VpnAutoSwitcherImpl get() {
    return new VpnAutoSwitcherImpl(settingsProvider.get(), networkMonitorProvider.get(), eventProvider.get(), sessionProvider.get(), defaultStatesProvider.get());
  }
}
