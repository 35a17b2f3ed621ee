/*
 * A factory that builds a VpnMetricsSource through AppModule on every get, over the Storage its
 * provider returns at that moment. The module builds a new source on each call.
 */
package com.anchorfree.hssbusiness.di;

import app.vpn.metrics.VpnMetricsSource;
import app.storage.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies VpnMetricsSource from AppModule on top of Storage.
 */
public final class VpnMetricsSourceFactory implements Factory<VpnMetricsSource> {
  private final AppModule module;

  private final Provider<Storage> storageProvider;

  public VpnMetricsSourceFactory(AppModule module, Provider<Storage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  @Override
  public VpnMetricsSource get() {
    // storageProvider is asked on each call rather than at construction, so Storage is obtained
    // only when a source is built.
    return provideVpnMetricsSource(module, storageProvider.get());
  }

  /**
   * A null from the module throws NullPointerException with the given message.
   */
  public static VpnMetricsSource provideVpnMetricsSource(AppModule instance, Storage storage) {
    return Preconditions.checkNotNull(instance.vpnMetricsSource(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
