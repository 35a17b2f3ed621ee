package app.login;

import app.storage.Storage;
import app.vpn.metrics.ConnectionManager;

import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.AvailableCarriers;
import com.anchorfree.firebase.FirebaseLoginInteractor;
import com.anchorfree.firebase.FirebaseProject;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.User;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account over Firebase and the VPN backend: a Firebase sign-in picks the project and the
 * carrier, and its id token signs the user in to the backend of that carrier. The state is
 * restored from the backend on first read after a start. The user's carriers are stored for the
 * multi-carrier update daemon.
 */
public final class FirebaseUserAccountRepository implements UserAccountRepository {

    static final String EMAIL_KEY = "com.anchorfree.firebaseauth.FirebaseUserAccountRepository.email";
    static final String CARRIERS_KEY = "com.anchorfree.firebaseauth.FirebaseUserAccountRepository.available_carriers";

    private final FirebaseLoginInteractor firebaseLoginInteractor;
    private final Storage storage;
    private final Kraken kraken;
    private final JsonAdapter<AvailableCarriers> carriersAdapter = new Moshi.Builder().build().adapter(AvailableCarriers.class);
    private final BehaviorRelay<LoginState> loginState = BehaviorRelay.create();
    /** Restores the sign-in state once, however many subscribers wait for it at start. */
    private final Completable restore = Completable.defer(() -> restoredState().doOnSuccess(loginState).ignoreElement()).cache();

    public FirebaseUserAccountRepository(FirebaseLoginInteractor firebaseLoginInteractor, Storage storage,
                                         ConnectionManager vpnAutoSwitcher, FireshieldRepository locationsRepository,
                                         Kraken kraken) {
        this.firebaseLoginInteractor = firebaseLoginInteractor;
        this.storage = storage;
        this.kraken = kraken;
        // The location list offers the carriers of the signed-in user. A change of carrier signs
        // the user in to that carrier's backend with the project's token, and a location of no
        // known carrier falls back to the carrier the user signed in with.
        locationsRepository.initialize(this::carriers,
                carrier -> firebaseLoginInteractor.getCurrentProject()
                        .flatMapCompletable(project -> kraken.clientApi().signIn(AuthMethod.firebase(project.getToken())).ignoreElement()),
                () -> firebaseLoginInteractor.getCurrentProject().map(FirebaseProject::getCarrierId));
    }

    @Override
    public Completable signIn(String email, String password) {
        return firebaseLoginInteractor.login(email, password)
                .flatMapCompletable(project -> kraken.clientApi().signIn(AuthMethod.firebase(project.getToken()))
                        .doOnSuccess(user -> {
                            storage.setValues(Collections.singletonMap(EMAIL_KEY, email));
                            storeCarriers(project);
                            loginState.accept(new LoginState(project.getUserId(), user, null));
                        })
                        .ignoreElement());
    }

    @Override
    public Void signUp(String email, String password) {
        throw new UnsupportedOperationException("Accounts are made by the business");
    }

    @Override
    public Void signInWithOauth() {
        throw new UnsupportedOperationException("Only email sign-in is offered");
    }

    @Override
    public Completable resetPassword(String email) {
        return firebaseLoginInteractor.resetPassword(email);
    }

    @Override
    public Observable<Boolean> isReadyForLogin() {
        return isLoggedIn().map(loggedIn -> !loggedIn);
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        return loginStates().map(LoginState::isSuccess).distinctUntilChanged();
    }

    @Override
    public Observable<User> observeChanges() {
        return loginStates()
                .map(state -> state.getUser() != null ? state.getUser() : User.newBuilder().build())
                .distinctUntilChanged();
    }

    @Override
    public Observable<String> observeEmail() {
        return storage.observeString(EMAIL_KEY, "");
    }

    @Override
    public Completable logout() {
        return kraken.clientApi().signOut().ignoreElement()
                .andThen(firebaseLoginInteractor.logout())
                .doOnComplete(() -> {
                    storage.setValues(Collections.singletonMap(EMAIL_KEY, ""));
                    storeCarriers(FirebaseProject.empty());
                    loginState.accept(new LoginState());
                });
    }

    @Override
    public Completable syncCarriers() {
        return firebaseLoginInteractor.getCurrentProject().doOnSuccess(this::storeCarriers).ignoreElement();
    }

    /**
     * Each carrier of the project, with the project it belongs to.
     */
    private void storeCarriers(FirebaseProject project) {
        Map<String, String> carriers = new LinkedHashMap<>();
        for (String carrier : project.getProjects()) {
            carriers.put(carrier, project.getAppId());
        }
        storage.setValues(Collections.singletonMap(CARRIERS_KEY, carriersAdapter.toJson(new AvailableCarriers(carriers))));
    }

    private List<String> carriers() {
        AvailableCarriers stored = storage.getValue(CARRIERS_KEY, "").isEmpty() ? null : readCarriers();
        return stored == null ? Collections.emptyList() : new ArrayList<>(stored.getCarriers().keySet());
    }

    private AvailableCarriers readCarriers() {
        try {
            return carriersAdapter.fromJson(storage.getValue(CARRIERS_KEY, ""));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Observable<LoginState> loginStates() {
        return Observable.defer(() -> loginState.hasValue() ? loginState : restore.andThen(loginState));
    }

    /**
     * The backend keeps the session of the carrier that init restored; a failed read leaves the
     * user signed out with the error.
     */
    private Single<LoginState> restoredState() {
        ClientApi clientApi = kraken.clientApi();
        if (!clientApi.isLoggedIn()) {
            return Single.just(new LoginState());
        }
        return Single.zip(firebaseLoginInteractor.getCurrentProject(), clientApi.fetchUser(),
                        (project, user) -> new LoginState(project.getUserId(), user, null))
                .onErrorReturn(error -> new LoginState(null, null, error));
    }
}
