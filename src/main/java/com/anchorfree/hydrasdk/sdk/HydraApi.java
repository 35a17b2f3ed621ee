/*
 * Declares a callback-based client API. Typed account, purchase, traffic and country operations
 * deliver results through the vpnsdk ResultCallback or CompletionCallback. Raw path requests use
 * the hydrasdk ApiCallback or ApiCompletionCallback instead. A few getters return session state
 * synchronously.
 */
package com.anchorfree.hydrasdk.sdk;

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
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;

import java.util.Map;

public interface HydraApi {

    void authenticate(AuthMethod authMethod, ResultCallback<User> callback);

    void fetchCurrentUser(ResultCallback<User> callback);

    /**
     * Takes a sku alongside the token, whereas purchase takes only the token; both report just
     * completion or error.
     */
    void purchaseWithToken(String sku, String purchaseToken, CompletionCallback callback);

    void fetchRemainingTraffic(ResultCallback<RemainingTraffic> callback);

    void fetchCountries(CountriesRequest request, ResultCallback<AvailableCountries> callback);

    void purchase(String purchaseToken, CompletionCallback callback);

    void logout(CompletionCallback callback);

    /**
     * purchaseId is passed through as a raw int; no range is checked here.
     */
    void deletePurchase(int purchaseId, CompletionCallback callback);

    <T> void getRequestWithResponse(String path, Map<String, String> queryParams, Class<T> responseClass, ApiCallback<T> apiCallback);

    /**
     * Posts a String-to-String body map to a path and reports only completion, with no response
     * body.
     */
    void postRequest(String path, Map<String, String> body, ApiCompletionCallback callback);

    <T> void postRequestWithResponse(String path, Map<String, String> body, final Class<T> responseClass, final ApiCallback<T> apiCallback);

    /**
     * The GET counterpart of postRequest, with query parameters in place of a body.
     */
    void getRequest(String path, Map<String, String> queryParams, ApiCompletionCallback completionCallback);

    /**
     * This getter and the four below return their values directly rather than through a callback.
     */
    boolean isLoggedIn();

    String getAccessToken();

    ServerCredentials getServerCredentials();

    ApiClient getApiClient();

    Credentials getCredentials();
}
