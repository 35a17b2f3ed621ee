/*
 * Wraps one HttpApiClient and turns its callbacks into ResultCallback and CompletionCallback calls
 * posted to the main looper, converting each ApiException to a VpnException through ConfigReader.
 * A successful sign-in stores the auth token and type in the PreferenceStore and a successful
 * logout removes them; postError reads them back to sign in again after an HTTP 401.
 * pendingRequests holds country requests under a "countries:" key that postError removes. The
 * static retry and postError take the instance as their first argument instead of being instance
 * methods.
 */
package com.anchorfree.hydrasdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.ApiCallback;
import com.anchorfree.hydrasdk.api.ApiClient;
import com.anchorfree.hydrasdk.api.ApiCompletionCallback;
import com.anchorfree.hydrasdk.api.ApiRequest;
import com.anchorfree.hydrasdk.api.AsyncApi;
import com.anchorfree.hydrasdk.api.AuthMethod;
import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.api.HttpApiClient;
import com.anchorfree.hydrasdk.api.IdStorage;
import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.data.ServerCredentials;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.store.PreferenceStore;
import com.anchorfree.hydrasdk.util.ConfigReader;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.utils.SdkLogger;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The backend side of one carrier behind HydraApi: calls the ApiClient and hands results to the
 * callbacks on the main thread, as VpnExceptions on failure. A request refused as not authorized
 * is retried once after signing in again with the stored login.
 */
class CarrierServiceParams {

    static final SdkLogger logger = SdkLogger.create("CarrierServiceParams");

    /**
     * Results reach callers through this main-looper handler, so they arrive on the UI thread
     * whatever thread the ApiClient answers on.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A concurrent map, since entries are put on the caller's thread and removed from error
     * handling; for a request named HYDRA_TCP the key is "countries:HYDRA_TCP".
     */
    final Map<String, Object> pendingRequests = new ConcurrentHashMap<>();
    private final Context context;
    private final PreferenceStore store;
    private final IdStorage idStorage;
    private final ApiClient apiClient;

    CarrierServiceParams(Context context, PreferenceStore store, ClientInfo clientInfo, HydraSDKConfig config,
                         ServerRegistry telemetry, AsyncApi networkLayer, IdStorage idStorage) {
        this.context = context;
        this.store = store;
        this.idStorage = idStorage;
        // Built once here from the given network layer, client info and store, so every method
        // below goes through the same client and its login.
        this.apiClient = new HttpApiClient(networkLayer, clientInfo, store);
    }

    /**
     * Makes the countries request again with the same request and callback; fetchCountries puts a
     * fresh entry under the same key.
     */
    static void retry(CarrierServiceParams hydra, String requestKey, CountriesRequest request, ResultCallback callback) {
        hydra.fetchCountries(request, callback);
    }

    /**
     * Clears the pending request, then completes retryCallback when a new sign-in with the stored
     * login went through (the request may be made again), or fails it with the error.
     */
    static void postError(final CarrierServiceParams hydra, String requestKey, final VpnException error, final CompletionCallback retryCallback) {
        hydra.pendingRequests.remove(requestKey);
        // An empty login type means no sign-in is stored, so a 401 then cannot be recovered and
        // goes straight to the error path.
        String type = hydra.store.getString("hydra_login_type", "");
        // Only an ApiHydraException with code 401 and a stored login type leads to a new sign-in;
        // any other error, such as a 500, fails retryCallback at once.
        if (error instanceof ApiHydraException && ((ApiHydraException) error).getCode() == HttpURLConnection.HTTP_UNAUTHORIZED
                && !TextUtils.isEmpty(type)) {
            // Signs in again with the stored token and type; on success authenticate saves the
            // same pair again.
            hydra.authenticate(AuthMethod.create(hydra.store.getString("hydra_login_token", ""), type), new ResultCallback<User>() {
                @Override
                public void onResult(User user) {
                    retryCallback.onComplete();
                }

                @Override
                public void onError(VpnException e) {
                    // A failed new sign-in reports the original request error, not the login error
                    // e, so the caller learns why the first call failed.
                    retryCallback.onError(error);
                }
            });
        } else {
            retryCallback.onError(error);
        }
    }

    ApiClient getApiClient() {
        return apiClient;
    }

    boolean isLoggedIn() {
        return apiClient.isLoggedIn();
    }

    String getAccessToken() {
        return apiClient.getAccessToken();
    }

    Credentials getCredentials() {
        return apiClient.getCredentials();
    }

    ServerCredentials getServerCredentials() {
        Credentials credentials = apiClient.getCredentials();
        // A null credentials object maps to null instead of a wrapped ServerCredentials.
        return credentials == null ? null : new ServerCredentials(credentials);
    }

    void authenticate(final AuthMethod authMethod, final ResultCallback<User> callback) {
        apiClient.login(authMethod, context, idStorage, new ResultApiCallback<User>(callback) {
            @Override
            public void onSuccess(ApiRequest request, User user) {
                // The token and type are saved only after the backend accepts them, so postError
                // can later rebuild the same AuthMethod; this runs before super.onSuccess posts
                // the user to the caller.
                store.edit().putString("hydra_login_token", authMethod.getAccessToken())
                        .putString("hydra_login_type", authMethod.getType()).apply();
                super.onSuccess(request, user);
            }
        });
    }

    void logout(final CompletionCallback callback) {
        apiClient.logout(new com.anchorfree.hydrasdk.api.CompletionCallback() {
            @Override
            public void onError(ApiException error) {
                // A failed logout keeps the stored login, so a later 401 can still lead to a new
                // sign-in.
                postFailure(callback, error);
            }

            @Override
            public void onComplete() {
                // The stored login is removed before the callback is posted, so by the time the
                // caller hears of the logout postError no longer finds a login type.
                store.edit().remove("hydra_login_token").remove("hydra_login_type").apply();
                handler.post(callback::onComplete);
            }
        });
    }

    void fetchCurrentUser(ResultCallback<User> callback) {
        apiClient.getUser(new ResultApiCallback<>(callback));
    }

    void fetchRemainingTraffic(ResultCallback<RemainingTraffic> callback) {
        apiClient.getRemainingTraffic(new ResultApiCallback<>(callback));
    }

    void fetchCountries(CountriesRequest request, ResultCallback<AvailableCountries> callback) {
        String requestKey = "countries:" + request.name();
        // Registered before the call goes out; a second request with the same name replaces the
        // entry, since the key holds only the request name.
        pendingRequests.put(requestKey, request);
        apiClient.getAvailableCountries(request, new AvailableCountriesCallback(this, requestKey, callback, request));
    }

    void requestCredentials(String country, CountriesRequest request, String protocol, ResultCallback<Credentials> callback) {
        apiClient.fetchCredentials(country, request, protocol, new ResultApiCallback<>(callback));
    }

    void deletePurchase(int purchaseId, CompletionCallback callback) {
        // The backend takes the purchase id as text, e.g. 42 is sent as "42".
        apiClient.unsubscribe(Integer.toString(purchaseId), new DeletePurchaseCallback(this, callback, purchaseId));
    }

    void purchase(String token, CompletionCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("purchase_token", token);
        apiClient.postRequest("user/purchase", params, new PurchaseCallback(this, callback, token));
    }

    /**
     * Same endpoint as purchase, with the sku sent beside the token.
     */
    void purchaseWithToken(String sku, String token, CompletionCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sku", sku);
        params.put("purchase_token", token);
        apiClient.postRequest("user/purchase", params, new PurchaseWithTokenCallback(this, callback, sku, token));
    }

    /**
     * These request helpers hand the caller's ApiCallback or ApiCompletionCallback to the
     * ApiClient as is, so unlike the methods above their results are not posted to the main
     * handler or turned into VpnExceptions.
     */
    void postRequest(String path, Map<String, String> data, ApiCompletionCallback callback) {
        apiClient.postRequest(path, data, callback);
    }

    void getRequest(String path, Map<String, String> data, ApiCompletionCallback callback) {
        postRequest(path, data, callback);
    }

    <T> void postRequestWithResponse(String path, Map<String, String> data, Class<T> tClass, ApiCallback<T> callback) {
        apiClient.postJson(path, data, tClass, callback);
    }

    <T> void getRequestWithResponse(String path, Map<String, String> data, Class<T> tClass, ApiCallback<T> callback) {
        apiClient.getJson(path, data, tClass, callback);
    }

    private void postFailure(final CompletionCallback callback, ApiException error) {
        // Converted on the calling thread; only the callback call is moved to the main looper.
        final VpnException e = ConfigReader.toVpnException(error);
        handler.post(() -> callback.onError(e));
    }

    /**
     * Adapts ApiCallback to ResultCallback for authenticate, fetchCurrentUser,
     * fetchRemainingTraffic and requestCredentials; as an inner class it posts through the outer
     * handler, and authenticate's subclass calls super.onSuccess to keep that posting.
     */
    private class ResultApiCallback<T> implements ApiCallback<T> {
        private final ResultCallback<T> callback;

        ResultApiCallback(ResultCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(ApiRequest request, final T data) {
            handler.post(() -> callback.onResult(data));
        }

        @Override
        public void onError(ApiException error) {
            final VpnException e = ConfigReader.toVpnException(error);
            handler.post(() -> callback.onError(e));
        }
    }
}
