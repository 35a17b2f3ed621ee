/*
 * Each get() fetches a Context from its provider and passes it to AppModule.networkInfo, returning
 * the result after a null check; the factory keeps no NetworkInfoProvider.
 */
package com.anchorfree.hssbusiness.di;

import android.content.Context;

import app.network.NetworkInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies NetworkInfoProvider from AppModule for a Context.
 */
public final class NetworkFactory implements Factory<NetworkInfoProvider> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public NetworkFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkInfoProvider get() {
        return provideNetwork(module, contextProvider.get());
    }

    /**
     * Usable without a factory; a null from networkInfo throws NullPointerException with the
     * message shown rather than returning null.
     */
    public static NetworkInfoProvider provideNetwork(AppModule instance, Context context) {
        return Preconditions.checkNotNull(
                instance.networkInfo(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the public constructor.
     */
    public static NetworkFactory create(AppModule module, Provider<Context> contextProvider) {
        return new NetworkFactory(module, contextProvider);
    }
}
