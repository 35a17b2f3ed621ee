package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

/**
 * Runs after a failed token purchase. The callback ends with either the original purchase
 * exception or the outcome of purchaseWithToken.
 */
class PurchaseWithTokenRetryCallback implements CompletionCallback {
    /**
     * Supplies hydra for posting and retrying, plus the sku, token and callback to reuse.
     */
    final PurchaseWithTokenCallback outer;
    /**
     * The original purchase failure, kept so onError can report it instead of the VpnException it
     * receives.
     */
    final ApiException exception;

    PurchaseWithTokenRetryCallback(PurchaseWithTokenCallback outer, ApiException exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public void onError(final VpnException e) {
        outer.hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                outer.callback.onError(ConfigReader.toVpnException(exception));
            }
        });
    }

    @Override
    public void onComplete() {
        // The retry is not posted to hydra.handler; it starts on whatever thread calls onComplete.
        outer.hydra.purchaseWithToken(outer.sku, outer.token, outer.callback);
    }
}
