/*
 * Finishes a purchase-with-SKU-and-token API call. Success is posted to hydra.handler so the
 * caller's callback runs there. Failure is logged and handed to CarrierServiceParams.postError
 * together with a PurchaseWithTokenRetryCallback.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;

class PurchaseWithTokenCallback implements ApiCompletionCallback {
    final CarrierServiceParams hydra;
    final CompletionCallback callback;
    /**
     * sku and token are kept so a retry can repeat exactly the same purchaseWithToken call.
     */
    final String sku;
    final String token;

    PurchaseWithTokenCallback(CarrierServiceParams hydra, CompletionCallback callback, String sku, String token) {
        this.hydra = hydra;
        this.callback = callback;
        this.sku = sku;
        this.token = token;
    }

    @Override
    public void onError(final ApiException exception) {

        // The failure is logged before postError and uses the same "purchase" key as
        // PurchaseCallback, so both kinds of purchase share that key in postError.
        CarrierServiceParams.logger.error("Purchase error");
        CarrierServiceParams.logger.error(exception);
        // PurchaseWithTokenRetryCallback then either reports this exception or calls
        // purchaseWithToken with sku, token and the same callback.
        CarrierServiceParams.postError(hydra, "purchase", ConfigReader.toVpnException(exception),
                new PurchaseWithTokenRetryCallback(this, exception));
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
