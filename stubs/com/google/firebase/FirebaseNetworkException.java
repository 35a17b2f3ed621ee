/* Stand-in for Firebase's network failure (Firebase is not served here). */
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {

    public FirebaseNetworkException(String message) {
        super(message);
    }
}
