/*
 * Supplies the list of Firebase app names: get() resolves a Context and the credential list from
 * their providers, then passes both to FirebaseMultiAppModule.provideFirebaseAppNames, which
 * registers one FirebaseApp per credential. The returned list is null-checked before it reaches
 * callers.
 */
package com.anchorfree.firebase;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FirebaseAppNamesFactory implements Factory<List<String>> {
  private final FirebaseMultiAppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<List<FirebaseAppCreds>> appCredsProvider;

  public FirebaseAppNamesFactory(
      FirebaseMultiAppModule module,
      Provider<Context> contextProvider,
      Provider<List<FirebaseAppCreds>> appCredsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appCredsProvider = appCredsProvider;
  }

  @Override
  public List<String> get() {
    // Providers are read only when get() runs, and each call re-runs the module method, which
    // calls FirebaseApp.initializeApp again for every credential.
    return provideFirebaseAppNames(module, contextProvider.get(), appCredsProvider.get());
  }

  public static FirebaseAppNamesFactory create(
      FirebaseMultiAppModule module,
      Provider<Context> contextProvider,
      Provider<List<FirebaseAppCreds>> appCredsProvider) {
    return new FirebaseAppNamesFactory(module, contextProvider, appCredsProvider);
  }

  /**
   * Rejects a null list with a NullPointerException; an empty credential list still passes because
   * it returns an empty, non-null list.
   */
  public static List<String> provideFirebaseAppNames(
      FirebaseMultiAppModule module,
      Context context,
      List<FirebaseAppCreds> appCreds) {
    return Preconditions.checkNotNull(
        module.provideFirebaseAppNames(context, appCreds),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
