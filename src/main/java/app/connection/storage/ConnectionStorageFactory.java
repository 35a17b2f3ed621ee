/*
 * Builds a ConnectionStorageImpl that wraps the Storage it is given.
 */
package app.connection.storage;

import app.storage.Storage;

public final class ConnectionStorageFactory {

    public final ConnectionStorage createConnectionStorage(Storage storage) {
        return new ConnectionStorageImpl(storage);
    }
}
