/*
 * Dagger factory that builds a NotificationProvider from five injected dependencies: a
 * NotificationFactory, the Vpn, a ConnectionManager, Storage and the NotificationManager. The
 * constructor and the static create method only store the providers; nothing is resolved until
 * get() is called.
 */
package app.notification;

import android.app.NotificationManager;

import app.storage.Storage;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.kraken.vpn.Vpn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationProviderFactory implements Factory<NotificationProvider> {
  /**
   * Providers are held unresolved, so each dependency is looked up when get() runs rather than
   * when the factory is built.
   */
  private final Provider<NotificationFactory> notificationFactoryProvider;
  private final Provider<Vpn> vpnProvider;
  private final Provider<ConnectionManager> vpnAutoSwitcherProvider;
  private final Provider<Storage> storageProvider;
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationProviderFactory(Provider<NotificationFactory> notificationFactoryProvider,
      Provider<Vpn> vpnProvider, Provider<ConnectionManager> vpnAutoSwitcherProvider,
      Provider<Storage> storageProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.vpnProvider = vpnProvider;
    this.vpnAutoSwitcherProvider = vpnAutoSwitcherProvider;
    this.storageProvider = storageProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * No caching happens here. Every call resolves all five providers in the order written and
   * constructs a fresh NotificationProvider, so any single-instance behaviour must come from the
   * surrounding scope.
   */
  @Override
  public NotificationProvider get() {
    // The argument order must match the NotificationProvider constructor.
    return new NotificationProvider(notificationFactoryProvider.get(), vpnProvider.get(),
        vpnAutoSwitcherProvider.get(), storageProvider.get(),
        notificationManagerProvider.get());
  }

  public static NotificationProviderFactory create(Provider<NotificationFactory> notificationFactoryProvider,
      Provider<Vpn> vpnProvider, Provider<ConnectionManager> vpnAutoSwitcherProvider,
      Provider<Storage> storageProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationProviderFactory(notificationFactoryProvider,
        vpnProvider, vpnAutoSwitcherProvider, storageProvider,
        notificationManagerProvider);
  }
}
