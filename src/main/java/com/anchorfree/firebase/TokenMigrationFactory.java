/*
 * Supplies the TokenMigration: get() resolves a StringKeyValueStorage and the app Storage from
 * their providers and hands both to FirebaseMultiAppModule, which builds a TokenMigrationImpl over
 * them. The migration is one of the inputs FirebaseLoginInteractorFactory passes into the login
 * interactor. A null result is rejected before it is returned.
 */
package com.anchorfree.firebase;

import app.storage.Storage;
import com.anchorfree.firebase.migration.StringKeyValueStorage;
import com.anchorfree.firebase.migration.TokenMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TokenMigrationFactory implements Factory<TokenMigration> {
  private final FirebaseMultiAppModule module;

  private final Provider<StringKeyValueStorage> keyValueStorageProvider;

  private final Provider<Storage> storageProvider;

  public TokenMigrationFactory(
      FirebaseMultiAppModule module,
      Provider<StringKeyValueStorage> keyValueStorageProvider,
      Provider<Storage> storageProvider) {
    this.module = module;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TokenMigration get() {
    // The key-value store is resolved before Storage, matching the module's parameter order, and
    // each call builds a fresh migration.
    return provideTokenMigration(module, keyValueStorageProvider.get(), storageProvider.get());
  }

  public static TokenMigrationFactory create(
      FirebaseMultiAppModule module,
      Provider<StringKeyValueStorage> keyValueStorageProvider,
      Provider<Storage> storageProvider) {
    return new TokenMigrationFactory(module, keyValueStorageProvider, storageProvider);
  }

  public static TokenMigration provideTokenMigration(
      FirebaseMultiAppModule module, StringKeyValueStorage keyValueStorage, Storage storage) {
    // Throws a NullPointerException with the given message if the module ever returns null.
    return Preconditions.checkNotNull(
        module.provideTokenMigration(keyValueStorage, storage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
