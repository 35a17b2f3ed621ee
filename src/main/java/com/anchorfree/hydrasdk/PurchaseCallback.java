/*
 * Finishes a purchase API call made with a purchase token. Success is posted to hydra.handler for
 * the caller's callback. Failure is logged and passed to CarrierServiceParams.postError under the
 * key "purchase", together with a PurchaseRetryCallback.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;

class PurchaseCallback implements ApiCompletionCallback {
    final CarrierServiceParams hydra;
    final CompletionCallback callback;
    final String purchaseToken;

    PurchaseCallback(CarrierServiceParams hydra, CompletionCallback callback, String purchaseToken) {
        this.hydra = hydra;
        this.callback = callback;
        this.purchaseToken = purchaseToken;
    }

    @Override
    public void onError(final ApiException exception) {

        // Logging happens before postError, so the failure is recorded even when a later retry
        // succeeds.
        CarrierServiceParams.logger.error("Purchase error");
        CarrierServiceParams.logger.error(exception);
        CarrierServiceParams.postError(hydra, "purchase", ConfigReader.toVpnException(exception),
                new PurchaseRetryCallback(this, exception));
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
