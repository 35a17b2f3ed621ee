/*
 * Declares the SDK's API operations: login and logout, user and traffic queries, countries and
 * credentials, connect calls, logging, events, remote config and generic JSON requests. Most
 * methods report asynchronously, either through ApiCallback (typed data plus the originating
 * ApiRequest) or through CompletionCallback (success or failure only). getCredentials, isLoggedIn
 * and getAccessToken instead return a value directly, with no callback.
 */
package com.anchorfree.hydrasdk.api;

import android.content.Context;

import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.api.response.AvailableCountries;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.hydrasdk.api.response.RemainingTraffic;
import com.anchorfree.hydrasdk.api.response.User;

import java.util.Map;

public interface ApiClient {

    void getAvailableCountries(CountriesRequest request, ApiCallback<AvailableCountries> callback);

    void sendLog(String data, CompletionCallback callback);

    void getUser(ApiCallback<User> callback);

    void getRemainingTraffic(ApiCallback<RemainingTraffic> callback);

    void changePassword(String email, String password, CompletionCallback callback);

    /**
     * fetchCredentials delivers its result through the callback, whereas getCredentials below
     * returns one synchronously and takes no request argument.
     */
    void fetchCredentials(String country, CountriesRequest request,
                          String protocol, ApiCallback<Credentials> callback);

    Credentials getCredentials();

    void unsubscribe(String sku, CompletionCallback callback);

    /**
     * Every argument is a String except rx, tx and duration, which are longs, and the result
     * arrives as a String.
     */
    void connect(String virtualLocation, String carrierId,
                 String country,
                 String protocol,
                 String hostname,
                 String port,
                 long rx,
                 long tx,
                 long duration,
                 String vpnIp,
                 String bundleId,
                 String sessionToken,
                 String dns,
                 String email,
                 String lang,
                 String countryPackages,
                 String customer,
                 ApiCallback<String> callback);

    void sendEvent(String event, Map<String, String> params, CompletionCallback callback);

    /**
     * Unlike connect, this takes a boolean flag and an ip alongside the location and protocol
     * fields, and it also reports a String result.
     */
    void connectToServer(String id, String carrierId, String country, String protocol,
                         String virtualLocation, String vpnIp, boolean flag, String ip, ApiCallback<String> callback);

    <T> void postRequest(String url, Map<String, String> params, CompletionCallback callback);

    /**
     * login is the only member that takes an Android Context and an IdStorage, the same pair that
     * DeviceIdProvider.getDeviceId takes.
     */
    void login(AuthMethod authMethod, Context context, IdStorage idStorage, ApiCallback<User> callback);

    void logout(CompletionCallback callback);

    void getConfig(ApiCallback<RemoteConfigResponse> callback);

    boolean isLoggedIn();

    <T> void postJson(String path, Map<String, String> params, Class<T> cls, ApiCallback<T> callback);

    String getAccessToken();

    <T> void getJson(String path, Map<String, String> queryParam, Class<T> cls, ApiCallback<T> callback);
}
