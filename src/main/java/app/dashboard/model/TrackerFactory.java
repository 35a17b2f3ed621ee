package app.dashboard.model;

import android.app.Application;

import app.format.ByteFormatter;

import dagger.internal.Preconditions;

public final class TrackerFactory {
   /**
    * Static path that delegates to TrackerModule.createTracker and returns its result as a
    * ByteFormatter.
    */
   public static ByteFormatter provideTracker(TrackerModule instance, Application application) {
      return (ByteFormatter)Preconditions.checkNotNull(instance.createTracker(application), "Cannot return null from a non-@Nullable @Provides method");
   }
}
