/*
 * Stand-in for Firebase's realtime database (not served here): the app's project tree from the
 * stand-in file (see StandInData), read-only.
 */
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {

    private final String appName;

    private FirebaseDatabase(String appName) {
        this.appName = appName;
    }

    public static FirebaseDatabase getInstance(FirebaseApp app) {
        return new FirebaseDatabase(app.getName());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(appName, new String[0]);
    }
}
