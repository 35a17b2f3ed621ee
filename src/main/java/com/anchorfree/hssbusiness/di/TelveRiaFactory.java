package com.anchorfree.hssbusiness.di;

import app.telveria.AppTelveRia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppTelveRia from AppModule. A null from the module fails here with a
 * NullPointerException.
 */
public final class TelveRiaFactory implements Factory<AppTelveRia> {
  private final AppModule module;

  public TelveRiaFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppTelveRia get() {
    return provideTelveRia(module);
  }

  public static AppTelveRia provideTelveRia(AppModule instance) {
    return Preconditions.checkNotNull(instance.telveRia(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
