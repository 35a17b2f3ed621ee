/*
 * Adapts HydraSdk's static captive-portal check to the CaptivePortalChecker interface, passing the
 * completion callback straight through.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

public class SDKCaptivePortalChecker implements CaptivePortalChecker {

    @Override
    public void check(CompletionCallback callback) {
        HydraSdk.checkCaptivePortal(callback);
    }
}
