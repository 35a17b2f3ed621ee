/*
 * Supplies SharedPreferences by handing a Context from its provider to AppModule.preferences on
 * each get(), with nothing cached; the same type is what StorageFactory takes to build Storage.
 */
package com.anchorfree.hssbusiness.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public PreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, contextProvider.get());
    }

    /**
     * A null from the module throws NullPointerException carrying the message shown, so callers
     * never receive null.
     */
    public static SharedPreferences providePreferences(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.preferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
        return new PreferencesFactory(module, contextProvider);
    }
}
