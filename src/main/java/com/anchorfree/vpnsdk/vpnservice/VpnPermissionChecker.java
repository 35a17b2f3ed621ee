/*
 * Tells code that runs in several processes whether VPN consent was given and which process the
 * caller is in. The process check compares the current process name with the package name, either
 * alone or plus the configured suffix.
 */
package com.anchorfree.vpnsdk.vpnservice;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.VpnService;
import android.os.Build;
import android.os.Process;

import com.anchorfree.hydrasdk.ResourceLookup;

import java.util.List;

/**
 * Which process this is, and whether the app may run a VPN. The VPN service runs in the process
 * named by the app's package plus the "vpn_process_name" string (empty: the main process).
 */
public class VpnPermissionChecker {

    public static boolean isPermissionGranted(Context context) {
        // VpnService.prepare returns null once the user has consented, and otherwise returns an
        // intent for the consent dialog.
        return VpnService.prepare(context) == null;
    }

    public static String getProcessName(Context context) {
        // From API 28 the name comes straight from Application. Before that, the running processes
        // are scanned for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // With no match or no ActivityManager the package name is assumed, which makes
        // isMainProcess return true.
        return context.getPackageName();
    }

    public static String getCurrentProcessName(Context context) {
        return getProcessName(context);
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean isVpnProcess(Context context) {
        int id = ResourceLookup.getResourceId(context.getResources(), context.getPackageName(), "string", "vpn_process_name");
        // Resource id 0 means the string is missing, so the expected name is the bare package
        // name. With a suffix of ":vpn" it would be the package name plus ":vpn".
        String suffix = id == 0 ? "" : context.getString(id);
        return (context.getPackageName() + suffix).equals(getProcessName(context));
    }

    public static boolean isVpnServiceProcess(Context context) {
        return isVpnProcess(context);
    }
}
