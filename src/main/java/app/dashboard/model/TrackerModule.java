package app.dashboard.model;

import android.app.Application;

import app.format.ByteFormatter;

import h.f0.d.j_2;

public final class TrackerModule {
   /**
    * Returns a new ByteFormatter bound to the given Application on every call; nothing is cached
    * here.
    */
   public final ByteFormatter createTracker(Application application) {
      j_2.b(application, "application");
      return new ByteFormatter(application);
   }
}
