/*
 * Dependency-injection factory that builds a new NotificationChannels on each get() call. The
 * Resources are read from the injected provider at that call, not when the factory is constructed.
 */
package app.notification;

import android.content.res.Resources;

public final class NotificationChannelsFactory implements dagger.internal.Factory<NotificationChannels> {
    private final javax.inject.Provider<Resources> resourcesProvider;

    public NotificationChannelsFactory(javax.inject.Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static NotificationChannelsFactory create(javax.inject.Provider<Resources> resourcesProvider) {
        return new NotificationChannelsFactory(resourcesProvider);
    }

    @Override
    public NotificationChannels get() {
        return new NotificationChannels(this.resourcesProvider.get());
    }
}
