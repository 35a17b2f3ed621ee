/*
 * Receives the countries API response and passes it to the caller's ResultCallback by posting to
 * hydra.handler. A failure goes to CarrierServiceParams.postError with an ApiErrorCallback. That
 * callback's onComplete retries with the same requestKey, request and callback, and its onError
 * reports the error.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.ResultCallback;

class AvailableCountriesCallback implements ApiCallback<AvailableCountries> {
    final CarrierServiceParams hydra;
    final String requestKey;
    final ResultCallback callback;
    final CountriesRequest request;

    AvailableCountriesCallback(CarrierServiceParams hydra, String requestKey, ResultCallback callback, CountriesRequest request) {
        this.hydra = hydra;
        this.requestKey = requestKey;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onSuccess(final ApiRequest apiRequest, final AvailableCountries countries) {
        // requestKey is removed from pendingRequests before the result is posted, so the key is
        // already free when callback.onResult runs.
        hydra.pendingRequests.remove(requestKey);
        hydra.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(countries);
            }
        });
    }

    @Override
    public void onError(final ApiException exception) {
        CarrierServiceParams.postError(hydra, requestKey, ConfigReader.toVpnException(exception), new ApiErrorCallback(this, exception));
    }
}
