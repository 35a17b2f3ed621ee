package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.client.ClientApiExtension;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

/**
 * Forwards every call unchanged to the delegate given to setDelegate. Any call made before a
 * non-null delegate is set throws NullPointerException.
 */
class ClientApiExtensionWrapper implements ClientApiExtension {

    private ClientApiExtension delegate;

    public void setDelegate(ClientApiExtension delegate) {
        this.delegate = delegate;
    }

    @Override
    public Completable deleteRequest(String s, Map<String, String> map) {
        return delegate.deleteRequest(s, map);
    }

    @Override
    public <T> Single<T> getRequest(String s, Map<String, String> map, Class<T> aClass) {
        return delegate.getRequest(s, map, aClass);
    }

    @Override
    public Completable postRequest(String s, Map<String, String> map) {
        return delegate.postRequest(s, map);
    }

    @Override
    public <T> Single<T> postRequest(String s, Map<String, String> map, Class<T> aClass) {
        return delegate.postRequest(s, map, aClass);
    }
}
