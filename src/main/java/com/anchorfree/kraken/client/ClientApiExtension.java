package com.anchorfree.kraken.client;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

public interface ClientApiExtension {

    /**
     * This overload takes no response class and returns Completable rather than a typed Single.
     */
    Completable deleteRequest(String str, Map<String, String> map);

    <T> Single<T> getRequest(String str, Map<String, String> map, Class<T> cls);

    Completable postRequest(String str, Map<String, String> map);

    <T> Single<T> postRequest(String str, Map<String, String> map, Class<T> cls);
}
