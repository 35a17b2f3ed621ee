/*
 * A factory that asks AppModule for the ObservableFeature on every get. It holds no state but the
 * module and caches nothing.
 */
package com.anchorfree.hssbusiness.di;

import architecture.repositories.ObservableFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ObservableFeature from AppModule. A null result throws NullPointerException here,
 * before it reaches consumers.
 */
public final class ObservableFeatureFactory implements Factory<ObservableFeature> {
    private final AppModule module;

    public ObservableFeatureFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ObservableFeature get() {
        return provideObservableFeature(module);
    }

    public static ObservableFeatureFactory create(AppModule module) {
        return new ObservableFeatureFactory(module);
    }

    /**
     * Static so the binding resolves without a factory instance; checkNotNull returns the value
     * unchanged when it is not null.
     */
    public static ObservableFeature provideObservableFeature(AppModule instance) {
        return Preconditions.checkNotNull(instance.observableFeature(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
