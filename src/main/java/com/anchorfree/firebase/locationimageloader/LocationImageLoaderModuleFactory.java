/*
 * Dagger factory that produces a LocationImageLoader from the module, taking a Context from its
 * provider at each get, so every get yields a new loader.
 */
package com.anchorfree.firebase.locationimageloader;

import android.content.Context;

import architecture.images.LocationImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationImageLoaderModuleFactory implements Factory<LocationImageLoader> {
    private final LocationImageLoaderModule module;
    private final Provider<Context> contextProvider;

    public LocationImageLoaderModuleFactory(LocationImageLoaderModule module,
                                            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationImageLoader get() {
        // The provider is asked for a context on each get rather than once at construction.
        return provideImageLoaderChecked(module, contextProvider.get());
    }

    public static LocationImageLoader provideImageLoaderChecked(LocationImageLoaderModule instance, Context context) {
        LocationImageLoader imageLoader = instance.provideImageLoader(context);
        // A null loader fails here with a NullPointerException carrying this message instead of
        // reaching the injection site.
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
        return imageLoader;
    }

    /**
     * Static creator equivalent to the constructor.
     */
    public static LocationImageLoaderModuleFactory create(LocationImageLoaderModule module,
                                                          Provider<Context> contextProvider) {
        return new LocationImageLoaderModuleFactory(module, contextProvider);
    }
}
