package app.notification;

import android.content.Context;

/**
 * Every get() builds a new NotificationFactory around the Context the provider returns at that
 * time.
 */
public final class NotificationFactoryFactory implements d.d.c_2<NotificationFactory> {
    private final g.a.a_2<Context> contextProvider;

    public NotificationFactoryFactory(g.a.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationFactoryFactory create(g.a.a_2<Context> contextProvider) {
        return new NotificationFactoryFactory(contextProvider);
    }

    @Override
    public NotificationFactory get() {
        return new NotificationFactory(this.contextProvider.get());
    }
}
