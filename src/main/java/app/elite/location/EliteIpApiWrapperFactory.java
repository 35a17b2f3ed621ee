/*
 * Supplies EliteIpApiWrapper instances to Dagger. It takes an OkHttpClient from its provider and
 * passes it to EliteIpLocationModule.provideEliteIpApiWrapper. The static provide method can also
 * be called directly with a ready client.
 */
package app.elite.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EliteIpApiWrapperFactory implements Factory<EliteIpApiWrapper> {
  private final EliteIpLocationModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public EliteIpApiWrapperFactory(EliteIpLocationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static EliteIpApiWrapper provideEliteIpApiWrapper(EliteIpLocationModule instance,
      OkHttpClient okHttpClient) {
    // A null wrapper from the module fails here with the stated message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideEliteIpApiWrapper(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EliteIpApiWrapperFactory create(EliteIpLocationModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new EliteIpApiWrapperFactory(module, okHttpClientProvider);
  }

  @Override
  public EliteIpApiWrapper get() {
    // Each call fetches the client again and runs the module again, so this factory caches no
    // wrapper.
    return provideEliteIpApiWrapper(module, okHttpClientProvider.get());
  }
}
