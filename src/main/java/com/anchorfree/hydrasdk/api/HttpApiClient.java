/*
 * Backend client for one carrier, layered over AsyncApi. Nearly every method builds a form map,
 * adds the stored session token through withToken, and goes through post. post turns any code
 * other than 200 into an ApiException built from the error body. On 200 it parses the body with
 * Gson into the requested class, or passes the text through for String, and reports parse failures
 * as errors; complete reduces this to a completion callback. Shared state is the token, kept in
 * preferences under a carrier-specific key, written on login and removed on logout, plus the last
 * credentials from fetchCredentials, cleared on logout.
 */
package com.anchorfree.hydrasdk.api;

import android.content.Context;

import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.api.response.BaseResponse;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;
import com.anchorfree.hydrasdk.exceptions.ApiException;
import com.anchorfree.hydrasdk.store.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * The backend client of one carrier. Every call is a form POST to a path under the base URL; the
 * answer is JSON with "result" "OK" or an error code (NOT_AUTHORIZED, TRAFFIC_EXCEED, ...) and
 * "error". The session token is kept in the SDK's preferences per carrier.
 */
public class HttpApiClient implements ApiClient {

    private final AsyncApi http;
    private final ClientInfo clientInfo;
    private final PreferenceStore store;
    private final JsonParser parser = new GsonJsonParser();
    /**
     * Volatile because it is written on HTTP callback threads and read from others. It is null
     * until fetchCredentials first succeeds and again after logout.
     */
    private volatile Credentials credentials;

    public HttpApiClient(AsyncApi http, ClientInfo clientInfo, PreferenceStore store) {
        this.http = http;
        this.clientInfo = clientInfo;
        this.store = store;
    }

    private String tokenKey() {
        // One key per carrier, e.g. carrier "abc" uses "hydra_access_token:abc", so tokens of
        // different carriers in the same store stay apart.
        return "hydra_access_token:" + clientInfo.getCarrierId();
    }

    @Override
    public String getAccessToken() {
        // "" when no token is stored; isLoggedIn depends on this, and calls made before login send
        // an empty access_token.
        return store.getString(tokenKey(), "");
    }

    @Override
    public boolean isLoggedIn() {
        return !getAccessToken().isEmpty();
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public void login(AuthMethod authMethod, Context context, IdStorage idStorage, final ApiCallback<User> callback) {
        // The extra keys are put into the map that clientInfo.asMap returns, so that map must be
        // mutable.
        Map<String, String> params = clientInfo.asMap();
        params.put("type", authMethod.getType());
        // String.valueOf sends a null token as the text "null" instead of failing.
        params.put("access_token", String.valueOf(authMethod.getAccessToken()));
        params.put("device_id", DeviceIdProvider.getDeviceId(context, idStorage));
        post("user/login", params, User.class, new ApiCallback<User>() {
            @Override
            public void onSuccess(ApiRequest request, User user) {
                // The token is saved before the caller's callback runs, so token calls made from
                // inside that callback are meant to carry it.
                store.edit().putString(tokenKey(), user.getAccessToken()).apply();
                callback.onSuccess(request, user);
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void logout(final CompletionCallback callback) {
        post("user/logout", withToken(new HashMap<String, String>()), BaseResponse.class, new ApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(ApiRequest request, BaseResponse data) {
                // The token and credentials are cleared only when the backend confirms logout. On
                // error both stay, and isLoggedIn remains true.
                store.edit().remove(tokenKey()).apply();
                credentials = null;
                callback.onComplete();
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void getUser(ApiCallback<User> callback) {
        post("user/current", withToken(new HashMap<String, String>()), User.class, callback);
    }

    @Override
    public void getRemainingTraffic(ApiCallback<RemainingTraffic> callback) {
        post("user/remainingTraffic", withToken(new HashMap<String, String>()), RemainingTraffic.class, callback);
    }

    @Override
    public void getAvailableCountries(CountriesRequest request, ApiCallback<AvailableCountries> callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        // The enum constant name is sent, e.g. "OPENVPN_UDP".
        params.put("type", request.name());
        post("user/countries", params, AvailableCountries.class, callback);
    }

    @Override
    public void fetchCredentials(String country, CountriesRequest request, String protocol, final ApiCallback<Credentials> callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        // A null country is sent as the text "null".
        params.put("country", String.valueOf(country));
        params.put("type", request.name());
        post("user/provide", params, Credentials.class, new ApiCallback<Credentials>() {
            @Override
            public void onSuccess(ApiRequest request, Credentials data) {
                // Cached before the callback runs, so getCredentials called inside the callback
                // already returns these credentials.
                credentials = data;
                callback.onSuccess(request, data);
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void getConfig(final ApiCallback<RemoteConfigResponse> callback) {
        // Unlike post, this sends the client info plus the token and returns the raw code and body
        // unparsed; only code 200 counts as success.
        http.postAsync("user/config", withToken(clientInfo.asMap()), new ApiCallback<RemoteConfigResponse>() {
            @Override
            public void onSuccess(ApiRequest request, RemoteConfigResponse data) {
                if (data.getCode() == 200) {
                    callback.onSuccess(request, data);
                } else {
                    callback.onError(toError(request, data));
                }
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void sendLog(String data, CompletionCallback callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        params.put("data", data);
        complete("user/log", params, callback);
    }

    @Override
    public void changePassword(String email, String password, CompletionCallback callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        params.put("email", email);
        params.put("password", password);
        complete("user/password", params, callback);
    }

    @Override
    public void unsubscribe(String sku, CompletionCallback callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        params.put("sku", sku);
        complete("user/unsubscribe", params, callback);
    }

    @Override
    public void connect(String virtualLocation, String carrierId, String country, String protocol, String hostname,
                        String port, long rx, long tx, long duration, String vpnIp, String bundleId,
                        String sessionToken, String dns, String email, String lang, String countryPackages,
                        String customer, ApiCallback<String> callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        params.put("virtual_location", virtualLocation);
        params.put("country", country);
        params.put("protocol", protocol);
        // Host and port are joined, e.g. "vpn1" and "443" give "vpn1:443". Because the type is
        // String, the callback gets the raw response body.
        params.put("server", hostname + ":" + port);
        params.put("rx", Long.toString(rx));
        params.put("tx", Long.toString(tx));
        params.put("duration", Long.toString(duration));
        post("user/connect", params, String.class, callback);
    }

    @Override
    public void sendEvent(String event, Map<String, String> params, CompletionCallback callback) {
        // Copies the caller's map, so withToken and the event key do not write into it. A
        // caller-supplied access_token or event entry is overwritten.
        Map<String, String> all = withToken(new HashMap<>(params));
        all.put("event", event);
        complete("user/event", all, callback);
    }

    @Override
    public void connectToServer(String id, String carrierId, String country, String protocol, String virtualLocation,
                                String vpnIp, boolean flag, String ip, ApiCallback<String> callback) {
        Map<String, String> params = withToken(new HashMap<String, String>());
        params.put("server_id", id);
        params.put("country", country);
        params.put("protocol", protocol);
        post("user/connect", params, String.class, callback);
    }

    @Override
    public <T> void postRequest(String url, Map<String, String> params, CompletionCallback callback) {
        // Copy for the same reason as in sendEvent: the caller's map is left untouched.
        complete(url, withToken(new HashMap<>(params)), callback);
    }

    @Override
    public <T> void postJson(String path, Map<String, String> params, Class<T> cls, ApiCallback<T> callback) {
        post(path, withToken(new HashMap<>(params)), cls, callback);
    }

    @Override
    public <T> void getJson(String path, Map<String, String> queryParam, Class<T> cls, ApiCallback<T> callback) {
        post(path, withToken(new HashMap<>(queryParam)), cls, callback);
    }

    /**
     * Mutates and returns the same map, and put replaces any access_token already in it.
     */
    private Map<String, String> withToken(Map<String, String> params) {
        params.put("access_token", getAccessToken());
        return params;
    }

    private void complete(String path, Map<String, String> params, final CompletionCallback callback) {
        post(path, params, BaseResponse.class, new ApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(ApiRequest request, BaseResponse data) {
                callback.onComplete();
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }

    /**
     * Error bodies take three paths. If the body parses with a non-null result, e.g.
     * {"result":"NOT_AUTHORIZED","error":"..."} with code 401, fromApi is used with that code. If
     * parsing returns null (Gson does so for an empty body) or there is no result, fromJsonParser
     * is used with no cause. If parsing throws, fromJsonParser gets the exception.
     */
    private ApiException toError(ApiRequest request, RemoteConfigResponse response) {
        try {
            BaseResponse base = parser.fromJson(response.getBody(), BaseResponse.class);
            if (base != null && base.getResult() != null) {
                return ApiException.fromApi(request, response.getCode(), base);
            }
        } catch (RuntimeException e) {
            return ApiException.fromJsonParser(request, e, response.getBody());
        }
        return ApiException.fromJsonParser(request, null, response.getBody());
    }

    private <T> void post(String path, Map<String, String> params, final Class<T> cls, final ApiCallback<T> callback) {
        http.postAsync(path, params, new ApiCallback<RemoteConfigResponse>() {
            @Override
            public void onSuccess(ApiRequest request, RemoteConfigResponse response) {
                // Only exactly 200 passes; any other code, including other 2xx codes, goes through
                // toError.
                if (response.getCode() != 200) {
                    callback.onError(toError(request, response));
                    return;
                }
                T data;
                try {
                    // String.class skips the parser and hands back the raw body. A 200 body is
                    // passed on as parsed even when its result field names an error.
                    data = cls == String.class ? cls.cast(response.getBody()) : parser.fromJson(response.getBody(), cls);
                } catch (RuntimeException e) {
                    callback.onError(ApiException.fromJsonParser(request, e, response.getBody()));
                    return;
                }
                callback.onSuccess(request, data);
            }

            @Override
            public void onError(ApiException error) {
                callback.onError(error);
            }
        });
    }
}
