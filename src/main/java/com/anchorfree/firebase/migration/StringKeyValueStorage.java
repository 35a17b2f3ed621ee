package com.anchorfree.firebase.migration;

/**
 * The key-value store that older versions kept the VPN token in.
 */
public interface StringKeyValueStorage {

    /**
     * Null when nothing is kept under the key.
     */
    String getString(String key);

    void remove(String key);
}
