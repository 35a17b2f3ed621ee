/*
 * Detects a captive portal by probing a URL. check sends one asynchronous GET with redirects
 * disabled, so a 302 reaches the callback as a CaptivePortalException. Any other status, and any
 * network failure, completes the callback normally. The URL comes from the system property
 * vpnsdk.captive_portal_url when it is set, otherwise from the built-in default.
 */
package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.utils.SdkLogger;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class DefaultCaptivePortalChecker implements CaptivePortalChecker {
    private final String url;
    private final OkHttpClient client;
    private final SdkLogger logger = SdkLogger.create("CaptivePortal");

    public DefaultCaptivePortalChecker() {
        this(System.getProperty("vpnsdk.captive_portal_url", "http://google.com/generate_204"));
    }

    public DefaultCaptivePortalChecker(String url) {
        this.url = url;

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Both timeouts are 3000 ms, so an unreachable probe fails through onFailure within a few
        // seconds instead of waiting indefinitely.
        clientBuilder.readTimeout(3000L, TimeUnit.MILLISECONDS);
        clientBuilder.connectTimeout(3000L, TimeUnit.MILLISECONDS);
        // Redirects must not be followed, or the client would chase a portal's 302 and the check
        // would only ever see the final page's status.
        clientBuilder.followRedirects(false);
        clientBuilder.followSslRedirects(false);

        client = clientBuilder.build();
    }

    @Override
    public void check(final CompletionCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request request = requestBuilder.build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed probe is logged and reported as completion, not as a portal.
                logger.error(e);
                callback.onComplete();
            }

            @Override
            public void onResponse(Call call, Response response) {
                logger.debug("Captive response " + response);
                // Closing releases the response body and connection. The status code stays
                // readable afterwards because it belongs to the response, not the body.
                response.close();
                // A redirect on the probe URL means a captive portal intercepted the request.
                if (response.code() == 302) {
                    callback.onError(new CaptivePortalException());
                } else {
                    callback.onComplete();
                }
            }
        });
    }
}
