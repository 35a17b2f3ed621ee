package com.anchorfree.hssbusiness.di;

import app.version.VersionEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VersionEnforcer from AppModule. A null result throws NullPointerException here, before
 * it reaches consumers.
 */
public final class TrackerFactory implements Factory<VersionEnforcer> {
    private final AppModule module;

    public TrackerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public VersionEnforcer get() {
        return provideTracker(module);
    }

    public static TrackerFactory create(AppModule module) {
        return new TrackerFactory(module);
    }

    public static VersionEnforcer provideTracker(AppModule instance) {
        return Preconditions.checkNotNull(instance.versionEnforcer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
