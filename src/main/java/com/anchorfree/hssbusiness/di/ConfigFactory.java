/*
 * Reads the SDK config through AppModule.config() each time get() runs, holding only the module
 * reference and caching no result.
 */
package com.anchorfree.hssbusiness.di;

import com.anchorfree.hydrasdk.HydraSDKConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HydraSDKConfig from AppModule. A null result throws NullPointerException here, not at the
 * injection site.
 */
public final class ConfigFactory implements Factory<HydraSDKConfig> {
  private final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HydraSDKConfig get() {
    return provideConfig(module);
  }

  /**
   * create() and the constructor are interchangeable; both just bind the factory to one AppModule
   * instance.
   */
  public static ConfigFactory create(AppModule module) {
    return new ConfigFactory(module);
  }

  public static HydraSDKConfig provideConfig(AppModule instance) {
    return Preconditions.checkNotNull(instance.config(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
