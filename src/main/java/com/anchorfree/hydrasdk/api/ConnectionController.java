/*
 * HTTP transport of the SDK on top of OkHttp. start builds one client lazily, and the first send
 * calls it: it applies the retry and redirect flags, a certificate pinner from the host-to-pins
 * map, then the subclass hook. postAsync, putAsync and deleteAsync resolve a relative path against
 * the base URL and send the params as a form body, while fetch takes an absolute URL with headers.
 * Every HTTP answer, whatever its code, reaches onSuccess as a code-and-body pair; only transport
 * failures reach onError. reset and cancelAll act only once the client exists.
 */
package com.anchorfree.hydrasdk.api;

import android.text.TextUtils;

import com.anchorfree.hydrasdk.api.data.RemoteConfigResponse;
import com.anchorfree.hydrasdk.exceptions.ApiException;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The SDK's HTTP layer: sends requests to the backend and hands back code and body.
 * The system property {@link #BASE_URL_PROPERTY}, when set, takes the place of the base URL that
 * the client info gives (the app gives a blank one or a placeholder host).
 */
public class ConnectionController implements AsyncApi {

    public static final String BASE_URL_PROPERTY = "hydrasdk.base_url";

    private final String baseUrl;
    private final boolean retry;
    private final Map<String, Set<String>> pinningCerts;
    private final boolean followRedirects;
    private OkHttpClient client;

    /**
     * pinningCerts maps a host to the pins of its certificates. The log level and the unsafe
     * client flag are not used.
     */
    @SuppressWarnings("unchecked")
    public ConnectionController(String baseUrl, int logLevel, boolean retry, Map pinningCerts, boolean useUnsafeClient, boolean followRedirects) {
        String setting = System.getProperty(BASE_URL_PROPERTY);
        this.baseUrl = TextUtils.isEmpty(setting) ? baseUrl : setting;
        this.retry = retry;
        this.pinningCerts = pinningCerts;
        this.followRedirects = followRedirects;
    }

    /**
     * Subclass hook that runs after the retry, redirect and pinning options are set and before
     * build, so it can override any of them.
     */
    protected void configureBuilder(OkHttpClient.Builder builder) {
    }

    /**
     * Synchronized and null-checked, so concurrent first callers build a single client and later
     * calls do nothing. pinningCerts must be non-null here, and pins added to the map after the
     * client is built have no effect on it.
     */
    public synchronized void start() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(retry)
                    .followRedirects(followRedirects);
            CertificatePinner.Builder pinner = new CertificatePinner.Builder();
            for (Map.Entry<String, Set<String>> pins : pinningCerts.entrySet()) {
                pinner.add(pins.getKey(), pins.getValue().toArray(new String[0]));
            }
            builder.certificatePinner(pinner.build());
            configureBuilder(builder);
            client = builder.build();
        }
    }

    /**
     * Drops the open connections, after the network path changed (VPN up or down).
     */
    public synchronized void reset() {
        if (client != null) {
            // Closes the idle pooled connections, so the next requests open fresh sockets over the
            // current network path; calls already in flight are not cancelled by this.
            client.connectionPool().evictAll();
        }
    }

    /**
     * The URL is used as given, with no base URL resolution. No method is set, so OkHttp sends a
     * GET, and a repeated header name keeps only the last value.
     */
    public void fetch(String url, Map<String, String> headers, ApiCallback<RemoteConfigResponse> callback) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        send(builder.build(), callback);
    }

    @Override
    public void postAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback) {
        send(new Request.Builder().url(resolve(url)).post(form(params)).build(), callback);
    }

    @Override
    public void putAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback) {
        send(new Request.Builder().url(resolve(url)).put(form(params)).build(), callback);
    }

    @Override
    public void deleteAsync(String url, Map<String, String> params, ApiCallback<RemoteConfigResponse> callback) {
        send(new Request.Builder().url(resolve(url)).delete(form(params)).build(), callback);
    }

    @Override
    public synchronized void cancelAll() {
        if (client != null) {
            client.dispatcher().cancelAll();
        }
    }

    private String resolve(String path) {
        // Parsed on every request. Trimming lets surrounding whitespace in the property or client
        // info still parse, and a blank or unparseable URL gives null.
        HttpUrl url = HttpUrl.parse(baseUrl.trim());
        if (url == null) {
            // Thrown synchronously to the caller of postAsync, putAsync or deleteAsync, before any
            // request is made, rather than through the callback.
            throw new IllegalStateException("No backend URL: set " + BASE_URL_PROPERTY);
        }
        return url.resolve(path).toString();
    }

    /**
     * An empty map gives an empty form body; keys and values are form-URL-encoded.
     */
    private static FormBody form(Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        return body.build();
    }

    private void send(final Request request, final ApiCallback<RemoteConfigResponse> callback) {
        // Makes sure the client exists, so callers never have to call start first.
        start();
        // enqueue runs the call on OkHttp's dispatcher threads, so both callbacks arrive on a
        // background thread, not the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(ApiException.fromTransport(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string here, and a missing body becomes "".
                // Non-2xx codes still go to onSuccess; deciding on the code is left to the caller.
                String body = response.body() != null ? response.body().string() : "";
                callback.onSuccess(ApiRequest.fromHttpRequest(request, body), new RemoteConfigResponse(response.code(), body));
            }
        });
    }
}
