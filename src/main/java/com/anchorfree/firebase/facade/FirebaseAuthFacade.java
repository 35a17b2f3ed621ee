/*
 * Wraps the Firebase Auth instance of one provided app in RxJava types through RxFirebaseAuth. The
 * constructor resolves the FirebaseAuth once and sets its language to the app language. Sign-in,
 * sign-out and reset calls reuse that instance, while getAuth and getAppName look the app up again
 * on each call.
 */
package com.anchorfree.firebase.facade;

import app.logging.Logger;

import com.androidhuman.rxfirebase2.auth.RxFirebaseAuth;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class FirebaseAuthFacade implements FacadeAuth {

    private final FirebaseAppProvider firebaseApp;

    private final FirebaseAuth firebaseAuth;

    public FirebaseAuthFacade(FirebaseAppProvider firebaseApp) {
        this.firebaseApp = firebaseApp;
        // With NamedFirebaseApp this throws IllegalStateException if no app of that name has been
        // initialized yet, so construction must come after that setup.
        firebaseAuth = FirebaseAuth.getInstance(this.firebaseApp.getFirebaseApp());
        firebaseAuth.useAppLanguage();
    }

    @Override
    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance(firebaseApp.getFirebaseApp());
    }

    @Override
    public Completable sendPasswordResetEmail(String email) {
        Logger.debug("Reset password for email " + email + " in app " + firebaseApp.getFirebaseApp().getName());

        Completable resetCompletable = RxFirebaseAuth.sendPasswordResetEmail(firebaseAuth, email);

        // The error is only logged here; doOnError still passes it on to the subscriber.
        return resetCompletable.doOnError(ex -> Logger.debug("Reset event happened , ex: " + ex));
    }

    @Override
    public Single<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        return RxFirebaseAuth.signInWithEmailAndPassword(firebaseAuth, email, password)
                .map(it -> it.getUser());
    }

    @Override
    public String getAppName() {
        return firebaseApp.getFirebaseApp().getName();
    }

    @Override
    public Completable signOut() {
        return RxFirebaseAuth.signOut(firebaseAuth);
    }
}
