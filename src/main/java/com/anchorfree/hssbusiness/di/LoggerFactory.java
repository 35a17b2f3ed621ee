package com.anchorfree.hssbusiness.di;

import architecture.repositories.ObservableFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ObservableFeature from AppModule. A null result throws NullPointerException here,
 * before it reaches consumers.
 */
public final class LoggerFactory implements Factory<ObservableFeature> {
    private final AppModule module;

    public LoggerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ObservableFeature get() {
        return provideLogger(module);
    }

    public static LoggerFactory create(AppModule module) {
        return new LoggerFactory(module);
    }

    public static ObservableFeature provideLogger(AppModule instance) {
        return Preconditions.checkNotNull(instance.observableFeature(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
