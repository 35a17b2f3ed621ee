package app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes the Application and its Resources as static provider methods for the generated
 * factories.
 */
public final class AppModule {
  static {
    new AppModule();
  }

  private AppModule() {
  }

  public static final Resources provideResources(Application app) {
    Intrinsics.checkParameterIsNotNull(app, "app");
    Resources resources = app.getResources();
    // Fails at once if the platform returns null Resources rather than handing null to callers.
    Intrinsics.checkExpressionValueIsNotNull(resources, "app.resources");
    return resources;
  }

  public static final Context provideContext(Application app) {
    // Application is a Context, so this cast cannot fail. A null app passes the cast and is
    // rejected on the next line.
    Context it = (Context) app;
    Intrinsics.checkParameterIsNotNull(app, "app");
    return it;
  }
}
