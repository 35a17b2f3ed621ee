/*
 * Holds one provider for each dependency of VpnAutoSwitcherImpl and builds a switcher from them on
 * each get(). create is a static route to the same constructor. Each switcher subscribes to
 * network changes in its own constructor. So each call to get() adds one more live subscriber, and
 * a caller that wants a single instance must call get() once and keep the result.
 */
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
public final class VpnAutoSwitcherImplFactory implements Factory<VpnAutoSwitcherImpl> {
  private final Provider<Storage> storageProvider;

  private final Provider<NetworkObserver> networkObserverProvider;

  private final Provider<ConnectionStorage> connectionStorageProvider;

  private final Provider<VpnPermissionChecker> vpnPermissionCheckerProvider;

  /**
   * Supplies the fallback switch values; it is passed last to the switcher constructor.
   */
  private final Provider<DefaultToggleStates> defaultStatesProvider;

  public VpnAutoSwitcherImplFactory(Provider<Storage> storageProvider,
      Provider<NetworkObserver> networkObserverProvider,
      Provider<ConnectionStorage> connectionStorageProvider,
      Provider<VpnPermissionChecker> vpnPermissionCheckerProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    this.storageProvider = storageProvider;
    this.networkObserverProvider = networkObserverProvider;
    this.connectionStorageProvider = connectionStorageProvider;
    this.vpnPermissionCheckerProvider = vpnPermissionCheckerProvider;
    this.defaultStatesProvider = defaultStatesProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and adds nothing to it.
   */
  public static VpnAutoSwitcherImplFactory create(Provider<Storage> storageProvider,
      Provider<NetworkObserver> networkObserverProvider,
      Provider<ConnectionStorage> connectionStorageProvider,
      Provider<VpnPermissionChecker> vpnPermissionCheckerProvider,
      Provider<DefaultToggleStates> defaultStatesProvider) {
    return new VpnAutoSwitcherImplFactory(storageProvider, networkObserverProvider, connectionStorageProvider, vpnPermissionCheckerProvider, defaultStatesProvider);
  }

  /**
   * Every call resolves all five providers again and creates a new switcher, with nothing cached.
   * Arguments are passed by position, so their order must follow the switcher constructor's
   * parameter order, not the field names.
   */
  @Override
  public VpnAutoSwitcherImpl get() {
    return new VpnAutoSwitcherImpl(storageProvider.get(), networkObserverProvider.get(), connectionStorageProvider.get(), vpnPermissionCheckerProvider.get(), defaultStatesProvider.get());
  }
}
