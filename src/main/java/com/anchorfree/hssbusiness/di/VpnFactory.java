/*
 * Supplies Vpn by resolving a Kraken from its provider and asking KrakenModule.provideVpn for it,
 * which returns kraken.vpn().
 */
package com.anchorfree.hssbusiness.di;

import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.vpn.Vpn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnFactory implements Factory<Vpn> {
  private final KrakenModule module;

  private final Provider<Kraken> krakenProvider;

  public VpnFactory(KrakenModule module, Provider<Kraken> krakenProvider) {
    this.module = module;
    this.krakenProvider = krakenProvider;
  }

  @Override
  public Vpn get() {
    // The Kraken is resolved on each call; if its binding builds a new Kraken, createKraken runs
    // its initialisation again.
    return provideVpn(module, krakenProvider.get());
  }

  public static VpnFactory create(KrakenModule module, Provider<Kraken> krakenProvider) {
    return new VpnFactory(module, krakenProvider);
  }

  /**
   * A null Vpn throws NullPointerException here.
   */
  public static Vpn provideVpn(KrakenModule instance, Kraken kraken) {
    return Preconditions.checkNotNull(instance.provideVpn(kraken), "Cannot return null from a non-@Nullable @Provides method");
  }
}
