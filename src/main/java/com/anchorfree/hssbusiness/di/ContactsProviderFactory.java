/*
 * Resolves the three dependencies from their providers on every get() and hands them, in location,
 * account, emails-fetcher order, to AppModule.contactProvider, checking the result for null.
 */
package com.anchorfree.hssbusiness.di;

import architecture.repositories.LocationRepository;
import architecture.repositories.UserAccountRepository;
import app.settings.ContactsProvider;

import com.anchorfree.hssbusiness.RemoteConfigEmailsFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ContactsProvider from AppModule, built from location, account and remote-config email
 * sources.
 */
public final class ContactsProviderFactory implements Factory<ContactsProvider> {
  private final AppModule module;

  /**
   * Each provider is asked only inside get(), so the repositories are not resolved when the
   * factory is built.
   */
  private final Provider<LocationRepository> locationProvider;

  private final Provider<UserAccountRepository> accountProvider;

  private final Provider<RemoteConfigEmailsFetcher> emailsFetcherProvider;

  public ContactsProviderFactory(AppModule module,
                                 Provider<LocationRepository> locationProvider,
                                 Provider<UserAccountRepository> accountProvider,
                                 Provider<RemoteConfigEmailsFetcher> emailsFetcherProvider) {
    this.module = module;
    this.locationProvider = locationProvider;
    this.accountProvider = accountProvider;
    this.emailsFetcherProvider = emailsFetcherProvider;
  }

  @Override
  public ContactsProvider get() {
    // Arguments are evaluated left to right, so the location repository is resolved before the
    // account repository and the emails fetcher.
    return provideContactsProvider(module, locationProvider.get(), accountProvider.get(), emailsFetcherProvider.get());
  }

  /**
   * Usable without a factory instance; a null ContactsProvider from the module surfaces as a
   * NullPointerException with the message below.
   */
  public static ContactsProvider provideContactsProvider(AppModule instance, LocationRepository location,
                                                        UserAccountRepository account, RemoteConfigEmailsFetcher emailsFetcher) {
    return Preconditions.checkNotNull(instance.contactProvider(location, account, emailsFetcher), "Cannot return null from a non-@Nullable @Provides method");
  }
}
