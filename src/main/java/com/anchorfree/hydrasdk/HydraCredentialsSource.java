package com.anchorfree.hydrasdk;

import android.os.Bundle;

import com.anchorfree.hydrasdk.api.data.CountriesRequest;
import com.anchorfree.hydrasdk.api.response.Credentials;
import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.reconnect.ReconnectRequest;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsProvider;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Credentials of the hydra transport: asks the carrier's backend for a server at the session's
 * virtual location.
 */
public class HydraCredentialsSource implements CredentialsProvider {

    private volatile ReconnectRequest startParams;

    @Override
    public void load(String carrierId, SessionConfig config, Bundle extras, ResultCallback<Credentials> callback) {
        HydraSdk.credentials(carrierId, CountriesRequest.HYDRA_TCP, config.getVirtualLocation(), "hydra", callback);
    }

    @Override
    public Credentials get(String carrierId, SessionConfig config, Bundle extras) throws IOException {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<>();
        load(carrierId, config, extras, new ResultCallback<Credentials>() {
            @Override
            public void onResult(Credentials credentials) {
                result.set(credentials);
                done.countDown();
            }

            @Override
            public void onError(VpnException e) {
                result.set(e);
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (result.get() instanceof VpnException) {
            throw new IOException((VpnException) result.get());
        }
        return (Credentials) result.get();
    }

    @Override
    public void preloadCredentials(String carrierId, Bundle extras) {
    }

    @Override
    public void storeStartParams(ReconnectRequest request) {
        startParams = request;
    }

    @Override
    public ReconnectRequest loadStartParams() {
        return startParams;
    }
}
