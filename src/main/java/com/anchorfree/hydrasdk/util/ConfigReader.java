/*
 * Maps errors thrown by backend calls onto the VPN SDK's exception types, and reads a raw resource
 * into a string.
 */
package com.anchorfree.hydrasdk.util;

import android.content.res.Resources;

import app.io.FileUtils;

import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.exceptions.CaptivePortalErrorException;
import com.anchorfree.hydrasdk.exceptions.NetworkException;
import com.anchorfree.hydrasdk.exceptions.RequestException;
import com.anchorfree.vpnsdk.exception.InternalException;
import com.anchorfree.vpnsdk.exception.NetworkRelatedException;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns backend errors into the VPN SDK's exception kinds, and reads raw config resources.
 */
public class ConfigReader {

    public static String readRaw(Resources resources, int id) throws IOException {
        // try-with-resources closes the stream even when the read throws. The IOException still
        // reaches the caller.
        try (InputStream in = resources.openRawResource(id)) {
            return FileUtils.readString(in);
        }
    }

    /**
     * Checks run top to bottom and the first match wins. A VpnException comes back as it is, so an
     * error that is already converted is not wrapped a second time.
     */
    public static VpnException toVpnException(Throwable e) {
        if (e instanceof VpnException) {
            return (VpnException) e;
        } else if (e instanceof RequestException) {
            RequestException request = (RequestException) e;
            // Keeps the HTTP code, result and error of the failed request.
            return new ApiHydraException(request.getHttpCode(), request.getResult(), request.getError());
        } else if (e instanceof CaptivePortalErrorException) {
            return new CaptivePortalException();
        } else if (e instanceof NetworkException) {
            return new NetworkRelatedException(e);
        }
        // Used for any other Throwable. String.valueOf turns a null message into the text "null".
        return new InternalException(String.valueOf(e.getMessage()), e);
    }
}
