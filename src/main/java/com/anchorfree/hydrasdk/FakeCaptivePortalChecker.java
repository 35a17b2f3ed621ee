/*
 * Treats every captive portal check as passed by calling onComplete at once, without making any
 * check.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalChecker;

public class FakeCaptivePortalChecker implements CaptivePortalChecker {
    @Override
    public void check(CompletionCallback callback) {
        callback.onComplete();
    }
}
