package com.anchorfree.architecture.data;

import com.squareup.moshi.Moshi;

/**
 * The app's Moshi, bound for what turns user data into JSON (the graph's UserDataSerializer).
 */
public final class MoshiBound {

    private final Moshi moshi;

    public MoshiBound(Moshi moshi) {
        this.moshi = moshi;
    }
}
