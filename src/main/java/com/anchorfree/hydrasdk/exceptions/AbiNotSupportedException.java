package com.anchorfree.hydrasdk.exceptions;

import android.os.Build;

import com.anchorfree.vpnsdk.exception.VpnException;

/**
 * Thrown when the ABI of the current device is not supported by HydraSDK.
 */
public class AbiNotSupportedException extends VpnException {
    public AbiNotSupportedException() {
        // The message names Build.CPU_ABI, the primary ABI Android reports for this device.
        super(String.format("ABI %s is not supported by HydraSDK", Build.CPU_ABI));
    }

    @Override
    public String toTrackerName() {
        return "AbiNotSupportedException";
    }
}
