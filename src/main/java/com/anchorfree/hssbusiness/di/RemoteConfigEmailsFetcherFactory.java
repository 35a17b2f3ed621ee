/*
 * A factory that builds the email fetcher through AppModule on every get, so each call yields a
 * new fetcher over whatever Kraken the module's provider hands out.
 */
package com.anchorfree.hssbusiness.di;

import com.anchorfree.hssbusiness.RemoteConfigEmailsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RemoteConfigEmailsFetcher from AppModule. A null result throws NullPointerException
 * here, before injection.
 */
public final class RemoteConfigEmailsFetcherFactory implements Factory<RemoteConfigEmailsFetcher> {
  private final AppModule module;

  public RemoteConfigEmailsFetcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RemoteConfigEmailsFetcher get() {
    return provideRemoteConfigEmailsFetcher(module);
  }

  /**
   * Static so a caller can use it without a factory instance.
   */
  public static RemoteConfigEmailsFetcher provideRemoteConfigEmailsFetcher(AppModule instance) {
    return Preconditions.checkNotNull(instance.remoteConfigEmailsFetcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
