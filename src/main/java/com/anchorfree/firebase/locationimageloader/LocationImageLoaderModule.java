/*
 * Supplies the app's LocationImageLoader, creating a new FirebaseFlagLoader over the given context
 * on each call.
 */
package com.anchorfree.firebase.locationimageloader;

import android.content.Context;

import architecture.images.LocationImageLoader;

public final class LocationImageLoaderModule {

    public LocationImageLoader provideImageLoader(Context context) {
        return new FirebaseFlagLoader(context);
    }
}
