/*
 * Finishes a deletePurchase API call. Success is posted to hydra.handler and reaches the caller's
 * callback. Failure goes to CarrierServiceParams.postError under the key "deletePurchase", with a
 * DeletePurchaseRetryCallback that may call deletePurchase again.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;

class DeletePurchaseCallback implements ApiCompletionCallback {
    final CarrierServiceParams hydra;
    final CompletionCallback callback;
    /**
     * Kept so that a retry can repeat deletePurchase for the same purchase and callback.
     */
    final int purchaseId;

    DeletePurchaseCallback(CarrierServiceParams hydra, CompletionCallback callback, int purchaseId) {
        this.hydra = hydra;
        this.callback = callback;
        this.purchaseId = purchaseId;
    }

    @Override
    public void onError(final ApiException exception) {
        CarrierServiceParams.postError(hydra, "deletePurchase", ConfigReader.toVpnException(exception),
                new DeletePurchaseRetryCallback(this, exception));
    }

    @Override
    public void onComplete() {
        hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }
}
