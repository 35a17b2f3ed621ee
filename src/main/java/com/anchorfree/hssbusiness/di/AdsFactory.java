/*
 * Supplies the Ads instance by calling AppModule.ads() on each get(), caching nothing, and turns a
 * null result into a NullPointerException carrying the given message.
 */
package com.anchorfree.hssbusiness.di;

import architecture.daemons.Ads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdsFactory implements Factory<Ads> {
  private final AppModule module;

  public AdsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Ads get() {
    return provideAds(module);
  }

  public static Ads provideAds(AppModule instance) {
    return Preconditions.checkNotNull(instance.ads(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
