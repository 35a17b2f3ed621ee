package com.anchorfree.hssbusiness.di;

import common.app.architecture.repositories.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Config from AppModule. A null result throws NullPointerException here, not at the
 * injection site.
 */
public final class ConfigFactory implements Factory<Config> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Config get() {
    return provideConfig(module);
  }

  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static Config provideConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.config(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
