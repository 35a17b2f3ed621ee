/*
 * Reads a value once from the database of the provided app, at a path given as child segments.
 */
package com.anchorfree.firebase.facade;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public final class FirebaseDatabaseFacade implements FacadeDatabase {

    private final FirebaseDatabase database;

    public FirebaseDatabaseFacade(FirebaseAppProvider firebaseApp) {
        database = FirebaseDatabase.getInstance(firebaseApp.getFirebaseApp());
    }

    @Override
    public void readSingleValue(String[] childs, ValueEventListener singleValueEventListener) {
        DatabaseReference reference = database.getReference();
        // Each segment goes one level down from the root, e.g. {"users","42"} reads /users/42; an
        // empty array reads the root itself.
        for (String child : childs) {
            reference = reference.child(child);
        }

        reference.addListenerForSingleValueEvent(singleValueEventListener);
    }
}
