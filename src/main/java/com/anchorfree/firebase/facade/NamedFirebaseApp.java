/*
 * Provides a Firebase app by its registered name, looking it up on every call rather than caching
 * it.
 */
package com.anchorfree.firebase.facade;

import com.google.firebase.FirebaseApp;

public final class NamedFirebaseApp implements FirebaseAppProvider {

    private final String appName;

    public NamedFirebaseApp(String appName) {
        this.appName = appName;
    }

    @Override
    public FirebaseApp getFirebaseApp() {
        return FirebaseApp.getInstance(appName);
    }
}
