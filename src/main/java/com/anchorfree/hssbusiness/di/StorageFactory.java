/*
 * Turns SharedPreferences into Storage via AppModule.storage, resolving the preferences from their
 * provider only when get() runs; FireshieldToolsStorageFactory in turn takes a Storage.
 */
package com.anchorfree.hssbusiness.di;

import android.content.SharedPreferences;

import app.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageFactory implements Factory<Storage> {
    private final AppModule module;

    private final Provider<SharedPreferences> preferencesProvider;

    public StorageFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Storage get() {
        // No result is kept, so each call asks the module for a Storage again.
        return provideStorage(module, preferencesProvider.get());
    }

    public static Storage provideStorage(AppModule instance, SharedPreferences preferences) {
        // A null Storage from the module fails here with NullPointerException.
        return Preconditions.checkNotNull(instance.storage(preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static StorageFactory create(AppModule module, Provider<SharedPreferences> preferencesProvider) {
        return new StorageFactory(module, preferencesProvider);
    }
}
