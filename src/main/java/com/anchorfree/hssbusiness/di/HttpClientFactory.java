/*
 * Obtains the OkHttpClient through AppModule.httpClient() on every get(), with no caching in the
 * factory itself, so whether callers share one client depends on the module.
 */
package com.anchorfree.hssbusiness.di;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OkHttpClient from AppModule. A null result throws NullPointerException here, not at the
 * injection site.
 */
public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  /**
   * create() just wraps the constructor, binding the factory to the given module.
   */
  public static HttpClientFactory create(AppModule module) {
    return new HttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.httpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
