/*
 * Error reported when a captive portal is detected. Its tracker name is its message, or an empty
 * string when the message is null.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.exception.VpnException;

public class CaptivePortalException extends VpnException {

    public CaptivePortalException() {
        super("Captive Portal");
    }

    @Override
    public String toTrackerName() {
        String message = getMessage();
        if (message == null) {
            return "";
        }
        return message;
    }
}
