/* Stand-in for RxFirebase's user calls (not served here). */
package com.androidhuman.rxfirebase2.auth;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Single;

public final class RxFirebaseUser {

    private RxFirebaseUser() {
    }

    public static Single<String> getIdToken(FirebaseUser user, boolean forceRefresh) {
        return Single.fromCallable(() -> user.getIdToken(forceRefresh));
    }
}
