/*
 * A factory with no state but the module. Every get asks AppModule again, and the module builds a
 * new VersionEnforcer each time.
 */
package com.anchorfree.hssbusiness.di;

import app.version.VersionEnforcer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies VersionEnforcer from AppModule. A null result throws NullPointerException here, before
 * it reaches consumers.
 */
public final class VersionEnforcerFactory implements Factory<VersionEnforcer> {
    private final AppModule module;

    public VersionEnforcerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public VersionEnforcer get() {
        return provideVersionEnforcer(module);
    }

    /**
     * The static way to create the factory, equivalent to calling the constructor with the same
     * module.
     */
    public static VersionEnforcerFactory create(AppModule module) {
        return new VersionEnforcerFactory(module);
    }

    /**
     * Static so the binding works without a factory.
     */
    public static VersionEnforcer provideVersionEnforcer(AppModule instance) {
        return Preconditions.checkNotNull(instance.versionEnforcer(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
