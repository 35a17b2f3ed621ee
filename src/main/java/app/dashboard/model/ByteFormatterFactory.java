package app.dashboard.model;

import android.app.Application;

import app.format.ByteFormatter;

import dagger.internal.Preconditions;

public final class ByteFormatterFactory {
   /**
    * Static path that delegates to ByteFormatterModule.createByteFormatter and returns its result as a
    * ByteFormatter.
    */
   public static ByteFormatter provideByteFormatter(ByteFormatterModule instance, Application application) {
      return Preconditions.checkNotNull(instance.createByteFormatter(application), "Cannot return null from a non-@Nullable @Provides method");
   }
}
