package com.anchorfree.vpnsdk.reconnect;

import android.content.Context;
import android.content.Intent;

import com.anchorfree.vpnsdk.KeepAliveService;

public class ReconnectUtils {

    /**
     * Reconnects need the keep-alive service, which holds the process while the VPN is down; the
     * app has it when its manifest declares it.
     */
    public static boolean isAvailable(Context context) {
        return context.getPackageManager().resolveService(new Intent(context, KeepAliveService.class), 0) != null;
    }
}
