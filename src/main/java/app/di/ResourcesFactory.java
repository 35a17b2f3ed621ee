/*
 * Dagger factory for Resources: each get() reads the Application from its provider and returns
 * AppModule.provideResources of it, turning a null result into the Preconditions error.
 */
package app.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesFactory implements Factory<Resources> {
  private final Provider<Application> applicationProvider;

  public ResourcesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    // The provider is asked again on every call, and this factory keeps no cached result.
    return provideResources(applicationProvider.get());
  }

  public static Resources provideResources(Application application) {
    return Preconditions.checkNotNull(AppModule.provideResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResourcesFactory create(Provider<Application> applicationProvider) {
    return new ResourcesFactory(applicationProvider);
  }
}
