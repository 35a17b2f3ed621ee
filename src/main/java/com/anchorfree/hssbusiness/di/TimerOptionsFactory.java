/*
 * A factory that gets TimerOptions from AppModule on every get, so each call yields a new
 * TimerOptions with the same fixed settings.
 */
package com.anchorfree.hssbusiness.di;

import app.dashboard.model.TimerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TimerOptions from AppModule. A null result throws NullPointerException here.
 */
public final class TimerOptionsFactory implements Factory<TimerOptions> {
  private final AppModule module;

  public TimerOptionsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimerOptions get() {
    return provideTimerOptions(module);
  }

  /**
   * Static so it works without a factory instance.
   */
  public static TimerOptions provideTimerOptions(AppModule instance) {
    return Preconditions.checkNotNull(instance.timerOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
