package com.anchorfree.firebase.facade;

import com.app.tools.logging.Logger;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Completable;
import io.reactivex.Single;

public final class FirebaseAuthFacade implements FacadeAuth {

    private final FirebaseAppProvider firebaseApp;

    private final FirebaseAuth firebaseAuth;

    /**
     * firebaseAuth is resolved once here and used by every operation; getAuth and getAppName look
     * the app up again on each call.
     */
    public FirebaseAuthFacade(FirebaseAppProvider firebaseApp) {
        this.firebaseApp = firebaseApp;
        firebaseAuth = FirebaseAuth.getInstance(this.firebaseApp.getFirebaseApp());
        firebaseAuth.c();
    }

    @Override
    public FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance(firebaseApp.getFirebaseApp());
    }

    @Override
    public Completable sendPasswordResetEmail(String email) {
        Logger.log("Reset password for email " + email + " in app " + firebaseApp.getFirebaseApp().getName());

        Completable resetCompletable = c.b.a.a.a_2.a(firebaseAuth, email);

        return resetCompletable.b(ex -> Logger.log("Reset event happened , ex: " + ex));
    }

    @Override
    public Single<FirebaseUser> signInWithEmailAndPassword(String email, String password) {
        // Only the user is kept from the sign-in result.
        return c.b.a.a.a_2.a(firebaseAuth, email, password)
                .map(it -> it.getUser());
    }

    @Override
    public String getAppName() {
        return firebaseApp.getFirebaseApp().getName();
    }

    @Override
    public Completable signOut() {
        return c.b.a.a.a_2.a(firebaseAuth);
    }
}
