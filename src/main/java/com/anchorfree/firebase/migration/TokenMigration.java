package com.anchorfree.firebase.migration;

public interface TokenMigration {

    /**
     * Called with the carrier id that the restored project uses.
     */
    void onKeyChanged(String key);
}
