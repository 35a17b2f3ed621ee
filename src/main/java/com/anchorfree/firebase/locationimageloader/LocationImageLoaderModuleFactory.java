package com.anchorfree.firebase.locationimageloader;

import android.content.Context;

import architecture.images.LocationImageLoader;

/**
 * Provider wrapper around the module; the context is fetched from its provider on every get.
 */
public final class LocationImageLoaderModuleFactory implements d.d.c_2<LocationImageLoader> {
    private final LocationImageLoaderModule module;
    private final g.a.a_2<Context> contextProvider;

    public LocationImageLoaderModuleFactory(LocationImageLoaderModule module,
                                            g.a.a_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationImageLoader get() {
        return provideImageLoaderChecked(module, contextProvider.get());
    }

    public static LocationImageLoader provideImageLoaderChecked(LocationImageLoaderModule instance, Context context) {
        LocationImageLoader imageLoader = instance.provideImageLoader(context);
        d.d.f_2.a(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
        return imageLoader;
    }

    public static LocationImageLoaderModuleFactory create(LocationImageLoaderModule module,
                                                          g.a.a_2<Context> contextProvider) {
        return new LocationImageLoaderModuleFactory(module, contextProvider);
    }
}
