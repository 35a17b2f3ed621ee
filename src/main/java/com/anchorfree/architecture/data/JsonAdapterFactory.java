package com.anchorfree.architecture.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

/**
 * Makes the adapter that a ServerLocation is stored with as JSON.
 */
public final class JsonAdapterFactory {
    private final Moshi moshi;

    public JsonAdapterFactory(Moshi moshi) {
        this.moshi = moshi;
    }

    public JsonAdapter<ServerLocation> create() {
        return new ServerLocationJsonAdapter(moshi);
    }
}
