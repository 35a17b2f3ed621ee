/*
 * Adapts LoginModule to Dagger's Factory interface so the dependency graph can obtain a
 * UserAccountRepository. The factory holds the module and one Provider per dependency. Each get
 * call asks every provider for a value and passes the results to the static proxy method, which
 * calls the module and rejects a null result. create and the constructor only store references; no
 * provider is asked for anything until get runs.
 */
package app.login;

import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;
import app.storage.Storage;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.kraken.Kraken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModuleProvideFactory implements Factory<UserAccountRepository> {
    private final LoginModule module;

    private final Provider<FirebaseLoginInteractor> firebaseLoginInteractorProvider;

    private final Provider<Storage> storageProvider;

    private final Provider<ConnectionManager> vpnAutoSwitcherProvider;

    private final Provider<FireshieldRepository> locationsRepositoryProvider;

    private final Provider<Kraken> krakenProvider;

    @Override
    public UserAccountRepository get() {
        return proxyProvideLoginSession(this.module, this.firebaseLoginInteractorProvider.get(), this.storageProvider.get(), this.vpnAutoSwitcherProvider.get(), this.locationsRepositoryProvider.get(), this.krakenProvider.get());
    }

    public static final UserAccountRepository proxyProvideLoginSession(LoginModule instance, FirebaseLoginInteractor firebaseLoginInteractor, Storage storage, ConnectionManager vpnAutoSwitcher, FireshieldRepository locationsRepository, Kraken kraken) {
        UserAccountRepository result = instance.provideLoginSession(firebaseLoginInteractor, storage, vpnAutoSwitcher, locationsRepository, kraken);
        // Enforces the non-null contract of the provides method, failing with this message instead
        // of handing null to dependents.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }

    /**
     * Static equivalent of the constructor; no provider is called at this point.
     */
    public static final LoginModuleProvideFactory create(LoginModule module, Provider<FirebaseLoginInteractor> firebaseLoginInteractorProvider, Provider<Storage> storageProvider, Provider<ConnectionManager> vpnAutoSwitcherProvider, Provider<FireshieldRepository> locationsRepositoryProvider, Provider<Kraken> krakenProvider) {
        return new LoginModuleProvideFactory(module, firebaseLoginInteractorProvider, storageProvider, vpnAutoSwitcherProvider, locationsRepositoryProvider, krakenProvider);
    }

    public LoginModuleProvideFactory(LoginModule module, Provider<FirebaseLoginInteractor> firebaseLoginInteractorProvider, Provider<Storage> storageProvider, Provider<ConnectionManager> vpnAutoSwitcherProvider, Provider<FireshieldRepository> locationsRepositoryProvider, Provider<Kraken> krakenProvider) {
        this.module = module;
        this.firebaseLoginInteractorProvider = firebaseLoginInteractorProvider;
        this.storageProvider = storageProvider;
        this.vpnAutoSwitcherProvider = vpnAutoSwitcherProvider;
        this.locationsRepositoryProvider = locationsRepositoryProvider;
        this.krakenProvider = krakenProvider;
    }
}
