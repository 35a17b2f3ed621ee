/*
 * Reports whether the app already holds the user's VPN consent, using the application context kept
 * from construction.
 */
package app.vpn;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;

public class VpnPermissionChecker {
    private final Context context;

    public VpnPermissionChecker(Application application) {
        this.context = application;
        ContentResolver contentResolver = application.getContentResolver();
        AppOpsManager appOps = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            appOps = (AppOpsManager) application.getSystemService(Context.APP_OPS_SERVICE);
        }
    }

    public boolean hasVpnPermission() {
        Intent vpnPrepareIntent = null;
        try {
            // VpnService.prepare returns null when consent is already granted and an Intent when
            // the user still has to approve.
            vpnPrepareIntent = VpnService.prepare(context);
        } catch (Throwable t) {
            // a failed check leaves the intent null
        }
        // A non-null intent means the consent dialog is still needed, so the result is false.
        return vpnPrepareIntent == null;
    }
}
