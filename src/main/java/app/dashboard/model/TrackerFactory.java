package app.dashboard.model;

import android.app.Application;

import app.format.ByteFormatter;

import d.d.c_2;
import d.d.f_2;

public final class TrackerFactory implements c_2<ByteFormatter> {
   /**
    * Static path that delegates to TrackerModule.createTracker and returns its result as a
    * ByteFormatter.
    */
   public static ByteFormatter provideTracker(TrackerModule instance, Application application) {
      return (ByteFormatter)f_2.a(instance.createTracker(application), "Cannot return null from a non-@Nullable @Provides method");
   }
}
