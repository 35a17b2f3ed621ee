package com.anchorfree.hssbusiness.di;

import app.telveria.AppTelveRia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppTelveRia from AppModule. A null from the module fails here with a
 * NullPointerException.
 */
public final class ConnectionFactory implements Factory<AppTelveRia> {
  private final AppModule module;

  public ConnectionFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppTelveRia get() {
    return provideConnection(module);
  }

  public static AppTelveRia provideConnection(AppModule instance) {
    return Preconditions.checkNotNull(instance.telveRia(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
