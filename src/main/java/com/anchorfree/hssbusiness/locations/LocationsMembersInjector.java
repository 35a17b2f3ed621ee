/*
 * Provides a static setter that writes a LocationImageLoader directly into a LocationsView's
 * locationImageLoader field.
 */
package com.anchorfree.hssbusiness.locations;

import architecture.images.LocationImageLoader;

public final class LocationsMembersInjector {

    public static void injectImageLoader(final LocationsView view,
                                         LocationImageLoader imageLoader
    ) {
        view.locationImageLoader = imageLoader;
    }
}
