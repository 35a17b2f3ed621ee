/*
 * Static provider methods that derive app-wide objects from the Application: its Resources, and
 * the Application itself as a Context; ContextFactory and ResourcesFactory call them.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
  static {
    new AppModule();
  }

  private AppModule() {
  }

  public static final Resources provideResources(Application app) {
    Intrinsics.checkParameterIsNotNull(app, "app");
    Resources resources = app.getResources();
    Intrinsics.checkExpressionValueIsNotNull(resources, "app.resources");
    return resources;
  }

  public static final Context provideContext(Application app) {
    Intrinsics.checkParameterIsNotNull(app, "app");
    // No wrapping happens here: the caller gets the Application instance itself.
    return app;
  }
}
