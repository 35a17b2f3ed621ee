package com.anchorfree.hssbusiness.di;

import http.HttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies HttpClient from AppModule. A null result throws NullPointerException here, not at the
 * injection site.
 */
public final class HttpClientFactory implements Factory<HttpClient> {
  private final AppModule module;

  public HttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HttpClient get() {
    return provideHttpClient(module);
  }

  public static HttpClientFactory create(AppModule module) {
    return new HttpClientFactory(module);
  }

  public static HttpClient provideHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(instance.httpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
