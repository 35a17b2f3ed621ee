/*
 * Supplies a StringKeyValueStorage: get() resolves a Context and passes it to
 * FirebaseMultiAppModule, which returns a new DbStoreStringStorage. A null result is rejected.
 */
package com.anchorfree.firebase;

import android.content.Context;

import com.anchorfree.firebase.migration.StringKeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringKeyValueStorageFactory implements Factory<StringKeyValueStorage> {
  private final FirebaseMultiAppModule module;

  private final Provider<Context> contextProvider;

  public StringKeyValueStorageFactory(
      FirebaseMultiAppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StringKeyValueStorage get() {
    // The Context is taken from its provider at call time, and the module constructs a new storage
    // on every call, so repeated get() calls do not share an instance.
    return provideStringKeyValueStorage(module, contextProvider.get());
  }

  public static StringKeyValueStorageFactory create(
      FirebaseMultiAppModule module,
      Provider<Context> contextProvider) {
    return new StringKeyValueStorageFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException with the given message if the module returns null.
   */
  public static StringKeyValueStorage provideStringKeyValueStorage(FirebaseMultiAppModule module,
      Context context) {
    return Preconditions.checkNotNull(
        module.provideStringKeyValueStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
