/*
 * Dagger factory that yields a NotificationManager with the app's channels already registered.
 * get() pulls the channel builder and the manager from their providers and passes them to
 * provideNotificationManager, which calls NotificationChannelCreator.createChannels before
 * returning the manager.
 */
package app.notification;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final NotificationChannelCreator module;

  private final Provider<NotificationChannels> channelsProvider;

  private final Provider<NotificationManager> managerProvider;

  public NotificationManagerFactory(NotificationChannelCreator module,
      Provider<NotificationChannels> channelsProvider,
      Provider<NotificationManager> managerProvider) {
    this.module = module;
    this.channelsProvider = channelsProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public NotificationManager get() {
    // Each call asks both providers again, so whether callers share one manager depends on how
    // those providers are bound.
    return provideNotificationManager(module, channelsProvider.get(), managerProvider.get());
  }

  public static NotificationManager provideNotificationManager(NotificationChannelCreator module,
      NotificationChannels channels, NotificationManager manager) {
    // Channels are registered before the manager is handed out, so anything injecting the manager
    // gets it with both channels in place.
    module.createChannels(channels, manager);
    // A null manager already fails the parameter check inside createChannels, so this check only
    // ever sees a non-null value.
    return Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationManagerFactory create(NotificationChannelCreator module,
      Provider<NotificationChannels> channelsProvider,
      Provider<NotificationManager> managerProvider) {
    return new NotificationManagerFactory(module, channelsProvider, managerProvider);
  }
}
