/*
 * Loads the native ping-lib library on construction, then exposes a native start call whose long
 * handle is later passed to stopPing to get a PingResult; protect forwards descriptors to the
 * router.
 */
package com.anchorfree.pingtool;

import android.content.Context;

import core.common.nativeloader.LibraryLoader;

public class PingService {

    private final VpnRouter vpnRouter;

    public PingService(Context context) {
        this(context, fd -> {
        });
    }

    public PingService(Context context, VpnRouter router) {
        this.vpnRouter = router;
        LibraryLoader.load(context, "ping-lib");
    }

    public void protect(int fd) {
        vpnRouter.protect(fd);
    }

    public native long startPing(String ip);

    public native PingResult stopPing(long ping);
}
