/*
 * Logs a user into one of several configured Firebase apps by trying each app name in turn, then
 * remembers which app succeeded along with that user's project data. The selected app name is
 * persisted in storage. The project (token, app id, user id, carrier keys) is persisted per app,
 * so every read of the project goes through whichever app is selected at that moment. On
 * construction, a stored non-empty project re-initialises Kraken and notifies token migration, and
 * the auth facade for the stored app is rebuilt. Login and password reset pass their errors
 * through one conversion into AuthException subtypes, and logout clears both the in-memory auth
 * and the selected app.
 */
package com.anchorfree.firebase

import app.storage.Storage
import app.ext.RxExtensionsKt
import app.logging.Logger
import com.anchorfree.firebase.facade.FacadeAuth
import com.anchorfree.firebase.facade.FacadeDatabase
import com.anchorfree.firebase.facade.FacadeFirebaseFactory
import com.anchorfree.firebase.migration.TokenMigration
import com.anchorfree.hydrasdk.HydraSDKConfig
import com.anchorfree.hydrasdk.PartnerKraken
import com.anchorfree.hydrasdk.api.ClientInfo
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig
import com.anchorfree.kraken.Kraken
import com.androidhuman.rxfirebase2.auth.RxFirebaseUser
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.BiFunction

class FirebaseMultiAppLoginInteractor(
    private val firebaseAppsNames: List<String>,
    private val kraken: Kraken,
    private val notificationConfig: NotificationConfig,
    private val hydraSDKConfig: HydraSDKConfig,
    private val storage: Storage,
    private val facadeFirebaseFactory: FacadeFirebaseFactory,
    private val tokenMigration: TokenMigration
) : FirebaseLoginInteractor {

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Written on a successful login and cleared on logout. It decides which stored project
     * getCurrentFirebaseProject and the firebaseProject property read and write.
     */
    private var selectedApp: String by storage.string("fb_selected_app", "")

    /**
     * Set by findAuth at construction or by a successful login. While it is null, fetchProjects
     * fails with "Auth not found" and logout does nothing.
     */
    private var firebaseAuth: FacadeAuth? = null

    // Stored per selected app, so it is looked up again on every access
    private var firebaseProject: FirebaseProject
        get() = getCurrentFirebaseProject()
        set(value) {
            // A new delegate is built for the app selected at write time. Because login sets
            // selectedApp before setCurrentFirebaseProject runs, the new project lands under the
            // newly chosen app's key.
            ProjectDelegate(selectedApp, storage).firebaseProject = value
        }

    /**
     * The project and auth are restored from whatever selectedApp was persisted, so a restart
     * keeps the last login without signing in again.
     */
    init {
        getCurrentFirebaseProject().also {
            if (!it.empty) {
                initKraken(it)
                tokenMigration.onKeyChanged(it.carrierId)
            }
        }

        findAuth(selectedApp)
    }

    fun getCurrentFirebaseProject(): FirebaseProject {
        return ProjectDelegate(selectedApp, storage).firebaseProject
    }

    private fun setCurrentFirebaseProject(project: FirebaseProject) {
        firebaseProject = project
    }

    private fun findAuth(app: String?) {
        // Only a name present in firebaseAppsNames gets a facade; any other value, including null,
        // leaves firebaseAuth null.
        firebaseAuth = firebaseAppsNames.find { it == app }?.let {
            facadeFirebaseFactory.createAuthFacade(it)
        }
    }

    /**
     * Merged failures from several apps resolve to one AuthException. Any non-AuthException wins
     * and is wrapped as a network error. Otherwise the first match is taken in the priority order
     * network, invalid credentials, unknown, not set up. For example, one app failing with
     * InvalidUserCredentialsException and another with AuthNetworkException yields the network
     * one. A lone AuthException passes through unchanged, and any other error is wrapped as a
     * network error.
     */
    private fun filterCompositeException(e: Throwable): Throwable {
        if (e is CompositeException) {
            return e.exceptions.find { it !is AuthException }?.let {
                AuthException.AuthNetworkException(it)
            } ?: e.exceptions.find { it is AuthException.AuthNetworkException }
                ?: e.exceptions.find { it is AuthException.InvalidUserCredentialsException }
                ?: e.exceptions.find { it is AuthException.UnknownException }
                ?: e.exceptions.find { it is AuthException.UserIsNotSetUpException } ?: AuthException.AuthNetworkException(
                e
            )
        } else if (e is AuthException) {
            return e
        }
        return AuthException.AuthNetworkException(e)
    }

    override fun updateCurrentProject(project: FirebaseProject): Completable {
        // The write is deferred until subscription, so building the Completable without
        // subscribing stores nothing.
        return Completable.fromCallable {
            firebaseProject = project
        }
    }

    override fun resetPassword(email: String): Completable {
        Logger.debug("Goint to reset password in $firebaseAppsNames")
        // Sends the reset to each configured app in turn; the call succeeds once any one of them
        // succeeds.
        return Observable.fromIterable(firebaseAppsNames)
            .map { facadeFirebaseFactory.createAuthFacade(it) }
            .filter { it != null }
            .concatMapDelayError { auth ->
                Completable.create { emitter ->
                    auth.sendPasswordResetEmail(email).subscribe(
                        {
                            Logger.debug("Reset password success in ${auth.appName}")
                            emitter.onComplete()
                        },
                        {
                            Logger.debug("Reset password failed in ${auth.appName}")
                            // concatMapDelayError holds this error and still tries the next app.
                            // If every app fails, the held errors reach filterCompositeException
                            // together, and firstOrError then reports the converted error.
                            emitter.onError(it)
                        }
                    )
                }
                    .andThen(Observable.just(Unit))
            }
            .mapObservableError { filterCompositeException(it) }
            .firstOrError()
            .ignoreElement()
    }

    /**
     * Carrier keys are fetched only when the stored project has none. The defer re-reads
     * firebaseProject after the fetch so the updated value is returned. Because fetchProjects
     * skips storing for an empty project, an empty project comes back still empty.
     */
    override fun getCurrentProject(): Single<FirebaseProject> {
        return if (firebaseProject.projects.isEmpty()) {
            fetchProjects().andThen(
                Single.defer { Single.just(firebaseProject) }
            )
        } else {
            Single.just(firebaseProject)
        }
    }

    private fun initKraken(project: FirebaseProject) {
        // Only a PartnerKraken is initialised; any other Kraken is left untouched.
        if (kraken is PartnerKraken) {
            Logger.debug("Init kraken")
            val clientInfo = ClientInfo.newBuilder()
                .setBaseUrl("https://api.partner.example")
                .setCarrierId(project.carrierId)
                .build()
            kraken.init(clientInfo, notificationConfig, hydraSDKConfig)
        }
    }

    private fun fetchProjects(): Completable {
        // A blank stored user id falls back to the uid of the user currently signed in to this
        // auth, or an empty string if there is none.
        return firebaseAuth?.let { authFacade ->
            val userId =
                if (firebaseProject.userId.isBlank()) authFacade.auth.currentUser?.uid.orEmpty() else firebaseProject.userId

            fetchProjects(userId, facadeFirebaseFactory.createDatabaseFacade(authFacade.appName)).flatMapCompletable { carriers ->
                Completable.fromAction {
                    // Carriers found for an empty project are discarded rather than stored.
                    if (!firebaseProject.empty) {
                        setCurrentFirebaseProject(firebaseProject.copy(projects = carriers))
                    }
                }
            }
        } ?: Completable.error(Throwable("Auth not found"))
    }

    // Collects the keys of the entries that list the given user
    private fun fetchProjects(
        userId: String,
        firebaseDatabase: FacadeDatabase
    ): Single<List<String>> {
        // Every child of the value read is checked. A child's key is added once for each userRef
        // entry whose name equals userId ignoring case, so two matching entries under one child
        // add its key twice.
        return Single.create<List<String>> { emitter ->
            firebaseDatabase.readSingleValue(arrayOf()) { result ->
                val list = ArrayList<String>()
                result.children.forEach { dataSnapshot ->
                    dataSnapshot.child("userRef").children.forEach {
                        if (userId.equals(it.child("name").value as String?, true)) {
                            list.add(dataSnapshot.key.orEmpty())
                        }
                    }
                }
                emitter.onSuccess(list)
            }
        }
    }

    /**
     * Apps are tried in list order. concatMapDelayError moves on after a failure, and firstOrError
     * keeps the first success, disposing the rest so later apps are not tried. A composite sign-in
     * error with no AuthException inside becomes UnknownException; other errors go through
     * FirebaseErrors.toAuthException.
     */
    override fun login(email: String, password: String): Single<FirebaseProject> {

        return Observable.fromIterable(firebaseAppsNames)
            .map {
                facadeFirebaseFactory.createAuthFacade(it)
            }
            .concatMapDelayError { auth ->
                fun project() =
                    auth.signInWithEmailAndPassword(email, password)
                        .mapSingleError { error ->
                            if (error is CompositeException && error.exceptions.none { it is AuthException }) {
                                AuthException.UnknownException(error)
                            } else {
                                FirebaseErrors.toAuthException(error)
                            }
                        }
                        .flatMap { user ->
                            val uid = user.uid

                            // The carrier lookup and a forced token refresh both run, and the
                            // project is built only when both succeed. Either one failing fails
                            // this app's attempt.
                            Single.zip(
                                fetchProjects(uid, facadeFirebaseFactory.createDatabaseFacade(auth.appName)),
                                RxFirebaseUser.getIdToken(user, true),
                                BiFunction<List<String>, String, FirebaseProject> { carriers, token ->
                                    // A user in no carrier has nothing to connect to.
                                    if (carriers.isEmpty()) throw AuthException.UserIsNotSetUpException(null)
                                    FirebaseProject(
                                        token = token,
                                        appId = auth.appName,
                                        userId = uid,
                                        projects = carriers
                                    )
                                }
                            )
                        }
                        .doOnSuccess {
                            // These run per app before firstOrError sees the success, so auth and
                            // selectedApp already point at the winning app when the final
                            // doOnSuccess stores the project.
                            firebaseAuth = auth
                            selectedApp = auth.appName
                        }

                project()
                    .toObservable()
            }
            .doOnNext { Logger.debug("Firebase login succeeded") }
            .doOnError { Logger.debug("Before error convert") }
            .mapObservableError { filterCompositeException(it) }
            .doOnError { Logger.debug("After error convert") }
            .firstOrError()
            .doOnSuccess {
                // Kraken is initialised with the new carrier id before the project is saved under
                // the just-selected app.
                initKraken(it)
                setCurrentFirebaseProject(it)
            }
    }

    /**
     * Sign-out errors are swallowed so local state is always cleared. Without an auth, it
     * completes at once and leaves selectedApp as it is.
     */
    override fun logout(): Completable {
        return firebaseAuth?.let {
            it.signOut()
                .onErrorComplete()
                .doOnComplete {
                    firebaseAuth = null
                    selectedApp = ""
                }
        } ?: Completable.complete()
    }

    companion object {
    }

    /**
     * Declared inner so it can use the outer moshi instance. Each app's project is stored under
     * "fb_user_" plus the app name, defaulting to FirebaseProject.empty().
     */
    inner class ProjectDelegate(app: String, storage: Storage) {
        private val projectDelegate =
            storage.json("fb_user_$app", FirebaseProject.empty(), FirebaseProjectJsonAdapter(moshi))

        var firebaseProject: FirebaseProject by projectDelegate
    }
}

/**
 * Extension form of RxExtensionsKt.mapObservableError so the chains above can call it inline.
 */
private fun <T> Observable<T>.mapObservableError(mapper: (Throwable) -> Throwable) = RxExtensionsKt.mapObservableError(this, mapper)

/**
 * Extension form of RxExtensionsKt.mapSingleError, used to convert sign-in errors inside login.
 */
private fun <T> Single<T>.mapSingleError(mapper: (Throwable) -> Throwable) = RxExtensionsKt.mapSingleError(this, mapper)
