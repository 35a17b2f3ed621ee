/*
 * Holds one static boolean flag, false by default, that callers read through getEnabled.
 */
package com.anchorfree.hssbusiness.connection;

public final class ConnectionFlags {

    private static boolean enabled;


    public static final boolean getEnabled() {
        return enabled;
    }
}
