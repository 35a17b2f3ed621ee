/*
 * Contract for an asynchronous check that reports completion or an error through a callback.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.callback.CompletionCallback;

public interface CaptivePortalChecker {

    void check(CompletionCallback callback);
}
