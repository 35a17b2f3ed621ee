package app.elite.location;

import d.d.c_2;
import d.d.f_2;

import g.a.a_2;

import j.x;

/**
 * Provides EliteIpApiWrapper through EliteIpLocationModule, passing a client taken from
 * okHttpClientProvider.
 */
public final class EliteIpApiWrapperFactory implements c_2<EliteIpApiWrapper> {
  private final EliteIpLocationModule module;
  private final a_2<x> okHttpClientProvider;

  public EliteIpApiWrapperFactory(EliteIpLocationModule module,
      a_2<x> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static EliteIpApiWrapper provideEliteIpApiWrapper(EliteIpLocationModule instance,
      x okHttpClient) {
    return f_2.a(instance.provideEliteIpApiWrapper(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EliteIpApiWrapperFactory create(EliteIpLocationModule module,
      a_2<x> okHttpClientProvider) {
    return new EliteIpApiWrapperFactory(module, okHttpClientProvider);
  }

  /**
   * Each call fetches the client again and has the module build a new service and a new wrapper.
   */
  @Override
  public EliteIpApiWrapper get() {
    return provideEliteIpApiWrapper(module, okHttpClientProvider.get());
  }
}
