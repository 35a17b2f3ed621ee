/*
 * Chooses between retrying and failing after a deletePurchase error. onComplete calls
 * hydra.deletePurchase again with the same purchaseId and callback, and onError posts the first
 * ApiException to the callback.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;

class DeletePurchaseRetryCallback implements CompletionCallback {
    final DeletePurchaseCallback outer;
    final ApiException exception;

    DeletePurchaseRetryCallback(DeletePurchaseCallback outer, ApiException exception) {
        this.outer = outer;
        this.exception = exception;
    }

    @Override
    public void onError(final VpnException e) {
        // e is not passed on; here the callback receives the original exception, converted again
        // by ConfigReader.
        outer.hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                outer.callback.onError(ConfigReader.toVpnException(exception));
            }
        });
    }

    @Override
    public void onComplete() {
        outer.hydra.deletePurchase(outer.purchaseId, outer.callback);
    }
}
