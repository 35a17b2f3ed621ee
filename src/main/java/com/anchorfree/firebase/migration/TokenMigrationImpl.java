package com.anchorfree.firebase.migration;

import app.storage.Storage;

import java.util.Collections;

/**
 * Moves a token that the old key-value store keeps for the carrier into Storage, once: the old
 * entry is removed after the move.
 */
public final class TokenMigrationImpl implements TokenMigration {

    private final StringKeyValueStorage keyValueStorage;
    private final Storage storage;

    public TokenMigrationImpl(StringKeyValueStorage keyValueStorage, Storage storage) {
        this.keyValueStorage = keyValueStorage;
        this.storage = storage;
    }

    @Override
    public void onKeyChanged(String key) {
        String token = keyValueStorage.getString(key);
        if (token != null) {
            storage.setValues(Collections.singletonMap(key, token));
            keyValueStorage.remove(key);
        }
    }
}
