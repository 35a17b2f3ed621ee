package com.anchorfree.hssbusiness.di;

import app.scheduler.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SchedulerProvider from AppModule. A null result throws NullPointerException here,
 * before it reaches consumers.
 */
public final class ClockFactory implements Factory<SchedulerProvider> {
    private final AppModule module;

    public ClockFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        return provideClock(module);
    }

    public static ClockFactory create(AppModule module) {
        return new ClockFactory(module);
    }

    public static SchedulerProvider provideClock(AppModule instance) {
        return Preconditions.checkNotNull(instance.schedulerProvider(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
