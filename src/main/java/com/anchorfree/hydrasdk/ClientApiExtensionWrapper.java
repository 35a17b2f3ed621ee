/*
 * Forwards every ClientApiExtension request, unchanged, to a delegate that setDelegate can swap at
 * any time, so callers can hold one instance while the backing client changes. setDelegate must be
 * called before any request, because each forwarding method dereferences the delegate and throws a
 * NullPointerException while it is null.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.client.ClientApiExtension;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

class ClientApiExtensionWrapper implements ClientApiExtension {

    /**
     * Starts as null and is reassigned only through setDelegate; a call made after a swap goes to
     * the new delegate.
     */
    private ClientApiExtension delegate;

    public void setDelegate(ClientApiExtension delegate) {
        this.delegate = delegate;
    }

    @Override
    public Completable deleteRequest(String origin, Map<String, String> params) {
        return delegate.deleteRequest(origin, params);
    }

    @Override
    public <T> Single<T> getRequest(String origin, Map<String, String> params, Class<T> classOf) {
        return delegate.getRequest(origin, params, classOf);
    }

    @Override
    public Completable postRequest(String origin, Map<String, String> params) {
        return delegate.postRequest(origin, params);
    }

    @Override
    public <T> Single<T> postRequest(String origin, Map<String, String> params, Class<T> classOf) {
        return delegate.postRequest(origin, params, classOf);
    }
}
