/*
 * Builds auth and database facades bound to a Firebase app by name; each call wraps a new
 * NamedFirebaseApp, which resolves the app lazily.
 */
package com.anchorfree.firebase.facade;

public final class FacadeFirebaseFactory {

    public FirebaseAppProvider createFirebaseApp(String appName) {
        return new NamedFirebaseApp(appName);
    }

    public FacadeAuth createAuthFacade(String appName) {
        return new FirebaseAuthFacade(
                createFirebaseApp(appName)
        );
    }

    public FacadeDatabase createDatabaseFacade(String appName) {
        return new FirebaseDatabaseFacade(
                createFirebaseApp(appName)
        );
    }
}
