/*
 * Declares asynchronous post, put and delete calls that take a URL and a parameter map and report
 * a RemoteConfigResponse, plus cancelAll.
 */
package com.anchorfree.hydrasdk.api;

import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;

import java.util.Map;

public interface AsyncApi {
    void postAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback);

    void putAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback);

    void deleteAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback);

    void cancelAll();
}
