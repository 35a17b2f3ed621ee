/*
 * Stand-in for a signed-in Firebase user (Firebase is not served here). Its id token is the
 * user's email: the VPN backend stand-in takes a "firebase" sign-in token as the account's login.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;

    FirebaseUser(String uid, String email) {
        this.uid = uid;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getIdToken(boolean forceRefresh) {
        return email;
    }
}
