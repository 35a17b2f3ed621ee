package com.anchorfree.vpnsdk.switcher;

import com.google.gson.Gson;

/**
 * The one Gson of the session bundles.
 */
public class GsonHolder {

    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
