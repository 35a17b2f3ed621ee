/*
 * Adapts HydraSdk's static, callback-based requests to RxJava types for the client API extension.
 * Each method builds a Single or Completable whose create block runs the request only on
 * subscription, and again for every new subscriber. The callback adapter then passes the response
 * or error to the emitter.
 */
package com.anchorfree.hydrasdk;

import androidx.annotation.NonNull;

import com.anchorfree.hydrasdk.callbacks.ErrorCallbackAdapter;
import com.anchorfree.hydrasdk.callbacks.ResponseCallbackAdapter;
import com.anchorfree.kraken.client.ClientApiExtension;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Map;

public class PartnerApiExtension implements ClientApiExtension {

    @NonNull
    @Override
    public <T> Single<T> getRequest(@NonNull String origin, @NonNull Map<String, String>
            params, @NonNull Class<T> classOf) {
        return Single.create(emitter -> HydraSdk.getRequest(origin, params, classOf, new ResponseCallbackAdapter<>(emitter)));
    }

    @NonNull
    @Override
    public Completable postRequest(@NonNull String origin, @NonNull Map<String, String> params) {
        // No response type is given, so the caller only learns whether the request completed or
        // failed.
        return Completable.create(emitter -> HydraSdk.postRequest(origin, params, new ErrorCallbackAdapter(emitter)));
    }

    @NonNull
    @Override
    public <T> Single<T> postRequest(@NonNull String origin, @NonNull Map<String, String> params,
                                     @NonNull Class<T> classOf) {
        return Single.create(emitter -> HydraSdk.postRequest(origin, params, classOf, new ResponseCallbackAdapter<>(emitter)));
    }

    @NonNull
    @Override
    public Completable deleteRequest(@NonNull String origin, @NonNull Map<String, String> params) {
        return Completable.create(emitter -> HydraSdk.deleteRequest(origin, params, new ErrorCallbackAdapter
                (emitter)));
    }
}
