/*
 * After a failed purchase, onComplete repeats hydra.purchase with the same token and callback.
 * onError posts the original purchase exception to that callback on hydra.handler.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

class PurchaseRetryCallback implements CompletionCallback {
    final PurchaseCallback outer;
    final ApiException exception;

    PurchaseRetryCallback(PurchaseCallback outer, ApiException exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public void onError(final VpnException e) {
        // The VpnException given here is dropped; only the first ApiException, converted again,
        // reaches the callback.
        outer.hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                outer.callback.onError(ConfigReader.toVpnException(exception));
            }
        });
    }

    @Override
    public void onComplete() {
        outer.hydra.purchase(outer.purchaseToken, outer.callback);
    }
}
