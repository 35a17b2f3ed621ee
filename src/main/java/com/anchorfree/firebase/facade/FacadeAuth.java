/*
 * Abstracts Firebase authentication for one app: password sign-in, sign-out and a reset email,
 * returned as Rx Completable or Single results.
 */
package com.anchorfree.firebase.facade;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface FacadeAuth {

    FirebaseAuth getAuth();

    Completable sendPasswordResetEmail(String email);

    Single<FirebaseUser> signInWithEmailAndPassword(String email, String password);

    String getAppName();

    Completable signOut();
}
