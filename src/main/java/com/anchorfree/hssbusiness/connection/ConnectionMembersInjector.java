package com.anchorfree.hssbusiness.connection;

import architecture.images.LocationImageLoader;
import app.calnofen.CalnoFenDialog;

/**
 * These static setters write straight into the view's fields. injectAlwaysOnDialog sets the always-on
 * dialog.
 */
public final class ConnectionMembersInjector {

    public static void injectImageLoader(final ConnectionView view,
                                         LocationImageLoader imageLoader
    ) {
        view.locationImageLoader = imageLoader;
    }


    public static void injectAlwaysOnDialog(final ConnectionView view,
                                            CalnoFenDialog alwaysOnDialog
    ) {
        view.calnoFenDialog = alwaysOnDialog;
    }
}
