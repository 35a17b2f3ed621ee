/*
 * Gets Glide's request manager for a context typed as LocationRequestManager, which the cast
 * requires it to be.
 */
package com.anchorfree.firebase.locationimageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideRequestsProvider {

    public static LocationRequestManager glideRequests(Context context) {
        return (LocationRequestManager) Glide.with(context);
    }
}
