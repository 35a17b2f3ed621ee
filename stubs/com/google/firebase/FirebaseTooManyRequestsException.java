/*
 * Stand-in for Firebase's "requests blocked" failure (Firebase is not served here); the login
 * screen tells a blocked user by it.
 */
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {

    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
