/*
 * Decides what happens after a failed countries fetch. onComplete retries the same request through
 * CarrierServiceParams.retry, and onError reports the original API failure to the caller's
 * callback on hydra.handler.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

class ApiErrorCallback implements CompletionCallback {
    final AvailableCountriesCallback outer;
    final ApiException exception;

    ApiErrorCallback(AvailableCountriesCallback outer, ApiException exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public void onError(final VpnException e) {
        // The VpnException e is ignored, so the caller sees the converted original ApiException
        // instead.
        outer.hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                outer.callback.onError(ConfigReader.toVpnException(exception));
            }
        });
    }

    @Override
    public void onComplete() {
        CarrierServiceParams.retry(outer.hydra, outer.requestKey, outer.request, outer.callback);
    }
}
