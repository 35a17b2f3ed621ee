/*
 * A factory that asks AppModule for a SchedulerProvider on every get. The module builds a new
 * DefaultSchedulers each time, so no instance is shared unless the caller keeps one.
 */
package com.anchorfree.hssbusiness.di;

import app.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SchedulerProvider from AppModule. A null result throws NullPointerException here,
 * before it reaches consumers.
 */
public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {
    private final AppModule module;

    public SchedulerProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return provideSchedulerProvider(module);
    }

    public static SchedulerProviderFactory create(AppModule module) {
        return new SchedulerProviderFactory(module);
    }

    /**
     * checkNotNull hands the value back unchanged when it is not null.
     */
    public static SchedulerProvider provideSchedulerProvider(AppModule instance) {
        return Preconditions.checkNotNull(instance.schedulerProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
