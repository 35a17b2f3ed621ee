/*
 * Stand-in for a signed-in Firebase user (Firebase is not served here). Its id token is the one
 * the users file gives it, which the VPN backend stand-in lists for the account.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String idToken;

    FirebaseUser(String uid, String idToken) {
        this.uid = uid;
        this.idToken = idToken;
    }

    public String getUid() {
        return uid;
    }

    public String getIdToken(boolean forceRefresh) {
        return idToken;
    }
}
