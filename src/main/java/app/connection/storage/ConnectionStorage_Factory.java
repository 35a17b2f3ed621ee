/*
 * Dagger-style provider that yields a ConnectionStorage on each get() call. It pulls a Storage
 * from its provider and passes it to ConnectionStorageFactory, which builds a new implementation
 * every time. The static proxy method makes that call and rejects a null result.
 */
package app.connection.storage;

import app.storage.Storage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConnectionStorage_Factory implements Factory<ConnectionStorage> {
  private final ConnectionStorageFactory factory;

  private final Provider<Storage> storageProvider;

  public ConnectionStorage_Factory(ConnectionStorageFactory factory, Provider<Storage> storageProvider) {
    this.factory = factory;
    this.storageProvider = storageProvider;
  }

  @Override
  public ConnectionStorage get() {
    // The Storage provider is asked again on every call, so each returned instance wraps whatever
    // that provider hands out then.
    return proxyProvideConnectionStorage(factory, storageProvider.get());
  }

  public static ConnectionStorage_Factory create(
      ConnectionStorageFactory factory, Provider<Storage> storageProvider) {
    return new ConnectionStorage_Factory(factory, storageProvider);
  }

  public static ConnectionStorage proxyProvideConnectionStorage(
      ConnectionStorageFactory instance, Storage storage) {
    // A null from the factory becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.createConnectionStorage(storage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
