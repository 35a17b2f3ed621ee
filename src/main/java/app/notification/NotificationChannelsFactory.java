package app.notification;

import android.content.res.Resources;

/**
 * Every get() builds a new NotificationChannels with the Resources the provider returns at that
 * moment. Nothing is cached.
 */
public final class NotificationChannelsFactory implements d.d.c_2<NotificationChannels> {
    private final g.a.a_2<Resources> resourcesProvider;

    public NotificationChannelsFactory(g.a.a_2<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static NotificationChannelsFactory create(g.a.a_2<Resources> resourcesProvider) {
        return new NotificationChannelsFactory(resourcesProvider);
    }

    @Override
    public NotificationChannels get() {
        return new NotificationChannels(this.resourcesProvider.get());
    }
}
