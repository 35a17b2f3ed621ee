/*
 * Dependency-injection factory that returns a new NotificationFactory on every get(), reading the
 * Context from the provider at that call. create() is a static shorthand for the constructor.
 */
package app.notification;

import android.content.Context;

public final class NotificationFactoryFactory implements dagger.internal.Factory<NotificationFactory> {
    private final javax.inject.Provider<Context> contextProvider;

    public NotificationFactoryFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationFactoryFactory create(javax.inject.Provider<Context> contextProvider) {
        return new NotificationFactoryFactory(contextProvider);
    }

    @Override
    public NotificationFactory get() {
        return new NotificationFactory(this.contextProvider.get());
    }
}
