/*
 * Dagger factory for NotificationManager: each get() takes a fresh value from the Context provider
 * and hands it to NotificationSupport.getNotificationManager, throwing with the Preconditions
 * message instead of returning null.
 */
package app.di;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements Factory<NotificationManager> {
  private final Provider<Context> contextProvider;

  public NotificationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    return provideNotificationManager(contextProvider.get());
  }

  /**
   * Callable without a factory instance, and applies the same null check that get() relies on.
   */
  public static NotificationManager provideNotificationManager(Context context) {
    return Preconditions.checkNotNull(NotificationSupport.getNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationManagerFactory create(Provider<Context> contextProvider) {
    return new NotificationManagerFactory(contextProvider);
  }
}
