/*
 * Callback that PingService passes each descriptor it is asked to protect.
 */
package com.anchorfree.pingtool;

public interface VpnRouter {

    void protect(int fd);
}
