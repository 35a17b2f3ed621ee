package com.anchorfree.kraken.client;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

public interface ClientApiExtension {

    /**
     * This overload takes no response class and returns Completable rather than a typed Single.
     */
    Completable deleteRequest(String url, Map<String, String> params);

    <T> Single<T> getRequest(String url, Map<String, String> params, Class<T> responseClass);

    Completable postRequest(String url, Map<String, String> params);

    <T> Single<T> postRequest(String url, Map<String, String> params, Class<T> responseClass);
}
