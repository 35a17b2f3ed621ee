/*
 * Builds a ByteFormatter for the given Application and rejects a null application before
 * construction.
 */
package app.dashboard.model;

import android.app.Application;

import app.format.ByteFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class ByteFormatterModule {
   public final ByteFormatter createByteFormatter(Application application) {
      Intrinsics.checkParameterIsNotNull(application, "application");
      return new ByteFormatter(application);
   }
}
