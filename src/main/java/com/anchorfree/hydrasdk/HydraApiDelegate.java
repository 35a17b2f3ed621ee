/*
 * Implements HydraApi by forwarding each call, with its arguments and callback unchanged, to a
 * CarrierServiceParams set through setHydra. The one exception is fetchCountries, which replaces
 * the request. Results come back only through the callbacks passed in or through the forwarded
 * return value. The class keeps no state beyond the hydra reference.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.sdk.HydraApi;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;

import java.util.Map;

class HydraApiDelegate implements HydraApi {

    /**
     * Null until setHydra runs; every method dereferences it, so any call made earlier throws
     * NullPointerException.
     */
    private CarrierServiceParams hydra;

    /**
     * Can be called again; later calls then go to the new instance, while requests already
     * forwarded stay with the old one.
     */
    public void setHydra(CarrierServiceParams hydra) {
        this.hydra = hydra;
    }

    @Override
    public ApiClient getApiClient() {
        // The client is read from hydra on each call, not cached here.
        return hydra.getApiClient();
    }

    @Override
    public void deletePurchase(int purchaseId, CompletionCallback callback) {
        hydra.deletePurchase(purchaseId, callback);
    }

    @Override
    public void authenticate(AuthMethod authMethod, ResultCallback<User> callback) {
        hydra.authenticate(authMethod, callback);
    }

    @Override
    public void fetchCountries(CountriesRequest request, ResultCallback<AvailableCountries> callback) {
        // The given request is ignored; countries are always fetched for HYDRA_TCP.
        hydra.fetchCountries(CountriesRequest.HYDRA_TCP, callback);
    }

    @Override
    public void fetchCurrentUser(ResultCallback<User> callback) {
        hydra.fetchCurrentUser(callback);
    }

    @Override
    public void logout(CompletionCallback callback) {
        hydra.logout(callback);
    }

    @Override
    public void purchase(String token, CompletionCallback callback) {
        hydra.purchase(token, callback);
    }

    public void requestCredentials(String country,
                                   CountriesRequest request,
                                   String protocol,
                                   ResultCallback<Credentials> callback) {
        hydra.requestCredentials(country, request, protocol, callback);
    }

    @Override
    public void purchaseWithToken(String sku, String token, CompletionCallback callback) {
        hydra.purchaseWithToken(sku, token, callback);
    }

    @Override
    public void postRequest(String path, Map<String, String> data, ApiCompletionCallback callback) {
        hydra.postRequest(path, data, callback);
    }

    @Override
    public <T> void postRequestWithResponse(String path, Map<String, String> data, Class<T> tClass, ApiCallback<T> callback) {
        // tClass and callback are passed with the same T, so the response type reaching callback
        // matches tClass.
        hydra.postRequestWithResponse(path, data, tClass, callback);
    }

    @Override
    public String getAccessToken() {
        // Read from hydra on every call; this class stores no copy of the token.
        return hydra.getAccessToken();
    }

    @Override
    public void fetchRemainingTraffic(ResultCallback<RemainingTraffic> callback) {
        hydra.fetchRemainingTraffic(callback);
    }

    @Override
    public void getRequest(String path, Map<String, String> data, ApiCompletionCallback callback) {
        hydra.getRequest(path, data, callback);
    }

    @Override
    public <T> void getRequestWithResponse(String path, Map<String, String> data, Class<T> tClass, ApiCallback<T> callback) {
        hydra.getRequestWithResponse(path, data, tClass, callback);
    }

    /**
     * getCredentials, getServerCredentials and isLoggedIn likewise query hydra each time, so their
     * values follow hydra's current state.
     */
    @Override
    public Credentials getCredentials() {
        return hydra.getCredentials();
    }

    @Override
    public ServerCredentials getServerCredentials() {
        return hydra.getServerCredentials();
    }

    @Override
    public boolean isLoggedIn() {
        return hydra.isLoggedIn();
    }
}
