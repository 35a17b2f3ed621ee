package app.notification;

import android.app.NotificationManager;

import app.storage.Storage;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.kraken.vpn.Vpn;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationProvider. Every get() builds a new provider and pulls a fresh
 * value from each of the five providers.
 */
public final class NotificationProviderFactory implements Factory<NotificationProvider> {
  private final Provider<NotificationFactory> configProvider;
  private final Provider<Vpn> vpnProvider;
  private final Provider<ConnectionManager> riskDetectionProvider;
  private final Provider<Storage> notificationSettingsProvider;
  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationProviderFactory(Provider<NotificationFactory> configProvider,
      Provider<Vpn> vpnProvider, Provider<ConnectionManager> riskDetectionProvider,
      Provider<Storage> notificationSettingsProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.configProvider = configProvider;
    this.vpnProvider = vpnProvider;
    this.riskDetectionProvider = riskDetectionProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationProvider get() {
    // The argument order must match the NotificationProvider constructor. Field names do not say
    // which value goes where, so go by the declared types.
    return new NotificationProvider(configProvider.get(), vpnProvider.get(),
        riskDetectionProvider.get(), notificationSettingsProvider.get(),
        notificationManagerProvider.get());
  }

  public static NotificationProviderFactory create(Provider<NotificationFactory> configProvider,
      Provider<Vpn> vpnProvider, Provider<ConnectionManager> riskDetectionProvider,
      Provider<Storage> notificationSettingsProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationProviderFactory(configProvider,
        vpnProvider, riskDetectionProvider, notificationSettingsProvider,
        notificationManagerProvider);
  }
}
