/*
 * Builds FireshieldToolsStorage by pulling a Storage from its provider and passing it to
 * AppModule.fireshieldToolsStorage, so the tools storage rests on whatever Storage binding the
 * graph supplies.
 */
package com.anchorfree.hssbusiness.di;

import architecture.repositories.FireshieldToolsStorage;
import app.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FireshieldToolsStorageFactory implements Factory<FireshieldToolsStorage> {
    private final AppModule module;

    private final Provider<Storage> storageProvider;

    public FireshieldToolsStorageFactory(AppModule module, Provider<Storage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public FireshieldToolsStorage get() {
        // The Storage is fetched anew on each get(); whether it is the same object each time
        // depends on that provider's binding.
        return provideFireshieldToolsStorage(module, storageProvider.get());
    }

    public static FireshieldToolsStorage provideFireshieldToolsStorage(AppModule instance, Storage storage) {
        // A null from the module throws NullPointerException with the message shown.
        return Preconditions.checkNotNull(instance.fireshieldToolsStorage(storage),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FireshieldToolsStorageFactory create(AppModule module, Provider<Storage> storageProvider) {
        return new FireshieldToolsStorageFactory(module, storageProvider);
    }
}
