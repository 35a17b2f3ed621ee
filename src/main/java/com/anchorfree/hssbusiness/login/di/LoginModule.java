/*
 * Builds a ContactUsRouter from a ClientApi and a FirebaseLoginInteractor, checking first that
 * neither argument is null so that a null argument throws before any router is created.
 */
package com.anchorfree.hssbusiness.login.di;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.hssbusiness.settings.ContactUsRouter;
import com.anchorfree.kraken.client.ClientApi;

import kotlin.jvm.internal.Intrinsics;

public final class LoginModule {

    public final ContactUsRouter provideContactUsRouter(ClientApi clientApi, FirebaseLoginInteractor firebaseLoginInteractor) {
        Intrinsics.checkParameterIsNotNull(clientApi, "clientApi");
        Intrinsics.checkParameterIsNotNull(firebaseLoginInteractor, "firebaseLoginInteractor");
        return new ContactUsRouter(clientApi, firebaseLoginInteractor);
    }
}
