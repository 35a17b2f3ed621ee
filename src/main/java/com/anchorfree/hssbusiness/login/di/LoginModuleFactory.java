package com.anchorfree.hssbusiness.login.di;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.hssbusiness.settings.ContactUsRouter;
import com.anchorfree.kraken.client.ClientApi;

import dagger.internal.Preconditions;

public final class LoginModuleFactory {

    public static ContactUsRouter proxyProvideContactUsRouter(LoginModule instance, ClientApi clientApi, FirebaseLoginInteractor firebaseLoginInteractor) {
        // The result goes through Preconditions.checkNotNull, with a message that a non-@Nullable provider may not
        // return null.
        return Preconditions.checkNotNull(instance.provideContactUsRouter(clientApi, firebaseLoginInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
