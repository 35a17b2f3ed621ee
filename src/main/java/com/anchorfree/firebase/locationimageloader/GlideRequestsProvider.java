package com.anchorfree.firebase.locationimageloader;

import android.content.Context;

public final class GlideRequestsProvider {

    /**
     * Throws ClassCastException if the returned manager is not a LocationRequestManager.
     */
    public static LocationRequestManager glideRequests(Context context) {
        return (LocationRequestManager) c.c.a.e_2.e(context);
    }
}
