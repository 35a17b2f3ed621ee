package com.anchorfree.vpnsdk.vpnservice.credentials;

import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.utils.Logger2;

import j.a0;
import j.c0;
import j.e_2;
import j.f_2;
import j.x;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Probes a URL and treats only a 302 reply as a captive portal.
 */
public class DefaultCaptivePortalChecker implements CaptivePortalChecker {
    private final String url;
    private final x client;
    private final Logger2 logger = Logger2.create("CaptivePortal");

    public DefaultCaptivePortalChecker() {
        // The default probe URL is expected to answer without a redirect when no portal is
        // present.
        this("http://google.com/generate_204");
    }

    public DefaultCaptivePortalChecker(String url) {
        this.url = url;

        x.b_2 clientBuilder = new x.b_2();
        clientBuilder.c(3000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(3000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(false);
        clientBuilder.a(false);

        client = clientBuilder.a();
    }

    @Override
    public void check(final CompletionCallback callback) {
        a0.a_2 requestBuilder = new a0.a_2();
        requestBuilder.b(url);
        a0 request = requestBuilder.a();

        client.a(request).a(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                // Network failures are only logged and reported as completion, so an I/O error
                // never counts as a portal.
                logger.error(e);
                callback.onComplete();
            }

            @Override
            public void onResponse(e_2 call, c0 response) {
                logger.debug("Captive response " + response);
                // A redirect on the probe URL means a captive portal intercepted the request.
                if (response.w() == 302) {
                    callback.onError(new CaptivePortalException());
                } else {
                    callback.onComplete();
                }
            }
        });
    }
}
