package com.anchorfree.hssbusiness.login.di;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.hssbusiness.settings.ContactUsRouter;
import com.anchorfree.kraken.client.ClientApi;

import h.f0.d.j_2;

public final class LoginModule {

    /**
     * Returns a new ContactUsRouter on every call; the module keeps no state.
     */
    public final ContactUsRouter provideLogin(ClientApi clientApi, FirebaseLoginInteractor firebaseLoginInteractor) {
        j_2.b(clientApi, "clientApi");
        j_2.b(firebaseLoginInteractor, "firebaseLoginInteractor");
        return new ContactUsRouter(clientApi, firebaseLoginInteractor);
    }
}
