/* Stand-in for RxFirebase's auth calls (not served here): the Firebase Auth stand-in's calls as Rx types. */
package com.androidhuman.rxfirebase2.auth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Defers each blocking Firebase Auth call until subscription; a thrown exception becomes the Rx
 * error.
 */
public final class RxFirebaseAuth {

    private RxFirebaseAuth() {
    }

    public static Single<AuthResult> signInWithEmailAndPassword(FirebaseAuth auth, String email, String password) {
        return Single.fromCallable(() -> auth.signInWithEmailAndPassword(email, password));
    }

    public static Completable sendPasswordResetEmail(FirebaseAuth auth, String email) {
        return Completable.fromAction(() -> auth.sendPasswordResetEmail(email));
    }

    public static Completable signOut(FirebaseAuth auth) {
        return Completable.fromAction(auth::signOut);
    }
}
