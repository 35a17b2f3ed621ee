package com.anchorfree.hssbusiness.di;

import app.dashboard.model.TimerOptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies TimerOptions from AppModule. A null result throws NullPointerException here.
 */
public final class ScheduleFactory implements Factory<TimerOptions> {
  private final AppModule module;

  public ScheduleFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public TimerOptions get() {
    return provideSchedule(module);
  }

  public static TimerOptions provideSchedule(AppModule instance) {
    return Preconditions.checkNotNull(instance.timerOptions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
