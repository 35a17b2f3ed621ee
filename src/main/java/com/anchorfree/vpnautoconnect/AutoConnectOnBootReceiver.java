package com.anchorfree.vpnautoconnect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the boot broadcast (see the manifest) and starts AutoConnectOnBootService.
 */
public final class AutoConnectOnBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AutoConnectOnBootService.class));
    }
}
