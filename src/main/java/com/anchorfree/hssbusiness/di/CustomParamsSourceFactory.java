/*
 * Supplies a CustomParamsSource that AppModule.customParamsSource builds from the
 * ConnectionStorage and LocationRepository its providers give.
 */
package com.anchorfree.hssbusiness.di;

import architecture.repositories.LocationRepository;
import app.connection.storage.ConnectionStorage;
import app.torrario.CustomParamsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CustomParamsSourceFactory implements Factory<CustomParamsSource> {
    private final AppModule module;

    private final Provider<ConnectionStorage> storageProvider;

    private final Provider<LocationRepository> locationRepositoryProvider;

    public CustomParamsSourceFactory(
            AppModule module,
            Provider<ConnectionStorage> storageProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    @Override
    public CustomParamsSource get() {
        // Each get() asks both providers again and calls the module again, so whether callers
        // share one instance is up to the providers and the module.
        return provideCustomParamsSource(module, storageProvider.get(), locationRepositoryProvider.get());
    }

    /**
     * Callers that already hold the arguments can build the source here without a factory
     * instance.
     */
    public static CustomParamsSource provideCustomParamsSource(AppModule instance, ConnectionStorage storage, LocationRepository locationRepository) {
        // If the module returns null, this throws a NullPointerException with the message instead
        // of handing null on.
        return Preconditions.checkNotNull(instance.customParamsSource(storage, locationRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static CustomParamsSourceFactory create(AppModule module,
                                                   Provider<ConnectionStorage> storageProvider,
                                                   Provider<LocationRepository> locationRepositoryProvider) {
        return new CustomParamsSourceFactory(module, storageProvider, locationRepositoryProvider);
    }
}
