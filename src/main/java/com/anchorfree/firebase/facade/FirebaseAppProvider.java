/*
 * Supplies the FirebaseApp that the facades build their Firebase services from.
 */
package com.anchorfree.firebase.facade;

import com.google.firebase.FirebaseApp;

public interface FirebaseAppProvider {
    FirebaseApp getFirebaseApp();
}
