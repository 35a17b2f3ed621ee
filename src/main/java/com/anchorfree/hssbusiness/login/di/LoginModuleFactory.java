package com.anchorfree.hssbusiness.login.di;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.hssbusiness.settings.ContactUsRouter;
import com.anchorfree.kraken.client.ClientApi;

import d.d.c_2;
import d.d.f_2;

public final class LoginModuleFactory implements c_2<ContactUsRouter> {

    public static ContactUsRouter proxyProvideLogin(LoginModule instance, ClientApi clientApi, FirebaseLoginInteractor firebaseLoginInteractor) {
        // The result goes through f_2.a, with a message that a non-@Nullable provider may not
        // return null.
        return f_2.a(instance.provideLogin(clientApi, firebaseLoginInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
