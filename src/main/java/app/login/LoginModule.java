/*
 * Supplies the user account repository. provideLoginSession checks that each of its five
 * dependencies is non-null, then builds a FirebaseUserAccountRepository from them. It returns the
 * result through the UserAccountRepository interface, and a new repository is created on each
 * call.
 */
package app.login;

import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;
import app.storage.Storage;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.kraken.Kraken;

import kotlin.jvm.internal.Intrinsics;

public final class LoginModule {
    /**
     * A null argument makes this throw before anything is constructed, so a repository is never
     * built with a missing dependency.
     */
    public final UserAccountRepository provideLoginSession(FirebaseLoginInteractor firebaseLoginInteractor, Storage storage, ConnectionManager vpnAutoSwitcher, FireshieldRepository locationsRepository, Kraken kraken) {
        Intrinsics.checkParameterIsNotNull(firebaseLoginInteractor, "firebaseLoginInteractor");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(vpnAutoSwitcher, "vpnAutoSwitcher");
        Intrinsics.checkParameterIsNotNull(locationsRepository, "locationsRepository");
        Intrinsics.checkParameterIsNotNull(kraken, "kraken");
        return new FirebaseUserAccountRepository(firebaseLoginInteractor, storage, vpnAutoSwitcher, locationsRepository, kraken);
    }
}
