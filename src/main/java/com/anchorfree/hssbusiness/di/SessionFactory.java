package com.anchorfree.hssbusiness.di;

import architecture.repositories.LocationRepository;
import app.connection.storage.ConnectionStorage;
import app.torrario.CustomParamsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CustomParamsSource from AppModule, built from a ConnectionStorage and a
 * LocationRepository.
 */
public final class SessionFactory implements Factory<CustomParamsSource> {
    private final AppModule module;

    private final Provider<ConnectionStorage> storageProvider;

    private final Provider<LocationRepository> settingsProvider;

    public SessionFactory(
            AppModule module,
            Provider<ConnectionStorage> storageProvider,
            Provider<LocationRepository> settingsProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public CustomParamsSource get() {
        // Both providers are asked on every call, so instance reuse depends only on how those
        // providers are scoped.
        return provideSession(module, storageProvider.get(), settingsProvider.get());
    }

    /**
     * Static form, usable without a factory instance. A null from the module throws
     * NullPointerException with the given message.
     */
    public static CustomParamsSource provideSession(AppModule instance, ConnectionStorage storage, LocationRepository settingsFeature) {
        return Preconditions.checkNotNull(instance.customParamsSource(storage, settingsFeature), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SessionFactory create(AppModule module,
                                        Provider<ConnectionStorage> storageProvider,
                                        Provider<LocationRepository> settingsProvider) {
        return new SessionFactory(module, storageProvider, settingsProvider);
    }
}
