/*
 * Supplies ClientApi by asking KrakenModule to derive it from a Kraken taken from the injected
 * provider; get() resolves the Kraken first, then delegates to the static provideClientApi.
 */
package com.anchorfree.hssbusiness.di;

import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.ClientApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientApiFactory implements Factory<ClientApi> {
  private final KrakenModule module;

  private final Provider<Kraken> krakenProvider;

  public ClientApiFactory(KrakenModule module, Provider<Kraken> krakenProvider) {
    this.module = module;
    this.krakenProvider = krakenProvider;
  }

  @Override
  public ClientApi get() {
    return provideClientApi(module, krakenProvider.get());
  }

  public static ClientApiFactory create(KrakenModule module, Provider<Kraken> krakenProvider) {
    return new ClientApiFactory(module, krakenProvider);
  }

  /**
   * Usable without a factory instance; a null ClientApi from the module throws
   * NullPointerException here rather than reaching the caller.
   */
  public static ClientApi provideClientApi(KrakenModule instance, Kraken kraken) {
    return Preconditions.checkNotNull(instance.provideClientApi(kraken), "Cannot return null from a non-@Nullable @Provides method");
  }
}
