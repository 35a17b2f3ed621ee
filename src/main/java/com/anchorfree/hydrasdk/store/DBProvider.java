package com.anchorfree.hydrasdk.store;

import android.content.Context;

/**
 * Names the authority of the SDK's data.
 */
public class DBProvider {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".hydra.db";
    }
}
