/*
 * Runs FirebaseUserAccountRepository under Robolectric against a local partner backend server and
 * two Firebase projects. The tests cover sign-in, logout, restoring the session after a restart,
 * carrier sync, password reset and the error kinds that sign-in ends with. Within a test, every
 * repository is built over the same preferences storage, so a later repository sees what earlier
 * ones saved, as after an app restart. The calls finish asynchronously, so await waits until an
 * observer has a value or has terminated.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import app.prefs.PreferencesStorage;
import app.storage.Storage;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.firebase.AuthException;
import com.anchorfree.firebase.FirebaseAppCreds;
import com.anchorfree.firebase.FirebaseMultiAppModule;
import com.anchorfree.hydrasdk.HydraSDKConfig;
import com.anchorfree.hydrasdk.PartnerKraken;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.hydrasdk.backend.PartnerBackendServer;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.google.firebase.StandInData;

import io.reactivex.observers.TestObserver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.carrier.GarmeNexRepository;
import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.MoshiModule;
import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account jobs as LoginModule joins them: the repository over the multi-project Firebase
 * interactor, the Firebase stand-in and the VPN backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUserAccountRepositoryTest {

    /**
     * Static, together with appNames, so the two Firebase projects are set up once for all tests
     * even though setUp runs before each test.
     */
    private static final FirebaseMultiAppModule module = new FirebaseMultiAppModule();
    private static List<String> appNames;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single storage is shared by the repositories, the location repository and the assertions
     * in a test, which lets them read each other's writes.
     */
    private final Storage storage = new PreferencesStorage(app.getSharedPreferences("accounts", Context.MODE_PRIVATE));
    private PartnerBackendServer server;
    private PartnerKraken kraken;
    private GarvaZaLocationsRepositoryImpl locations;

    @Before
    public void setUp() throws IOException {
        // appNames is null only on the first setUp; later tests reuse the names it produced.
        if (appNames == null) {
            appNames = module.provideFirebaseAppNames(app, Arrays.asList(
                    new FirebaseAppCreds("key-1", "business-one", "https://one.example"),
                    new FirebaseAppCreds("key-2", "business-two", "https://two.example")));
        }
        // A fresh backend server is started for each test and stopped in tearDown.
        server = new PartnerBackendServer(PartnerBackendServer.DEFAULT_DATA, 0);
        server.start();
        kraken = new PartnerKraken();
        kraken.init(app);
        // The location repository shares kraken and storage with the account repository, so the
        // carrier that sign-in stores reaches the location list.
        locations = new GarvaZaLocationsRepositoryImpl(kraken, storage, "",
                new GarmeNexRepository(kraken.clientApi(), storage, new JsonAdapterFactory(MoshiModule.provideMoshi()), ""));
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the property that the offline case sets, so a later test does not read the
        // offline file.
        System.clearProperty(StandInData.FILE_PROPERTY);
    }

    /** A repository as after an app start, over the storage the earlier ones wrote. */
    private UserAccountRepository repository() {
        // Every call builds a new interactor and repository; only the storage and the Firebase app
        // names carry state between them.
        return new FirebaseUserAccountRepository(module.provideFirebaseLoginInteractor(storage, appNames, kraken,
                        HydraSDKConfig.newBuilder().build(), NotificationConfig.newBuilder().build(),
                        module.provideFacadeFirebaseFactory(),
                        module.provideTokenMigration(module.provideStringKeyValueStorage(app), storage)),
                storage, null, locations, kraken);
    }

    private static <T> TestObserver<T> await(TestObserver<T> observer) {
        // Returns the same observer so a test can chain assertions after waiting.
        SdkRule.until(() -> observer.valueCount() > 0 || observer.isTerminated());
        return observer;
    }

    private Throwable signInError(String email, String password) {
        // Takes the first error, so it is meant only for sign-ins that fail; a successful one has
        // no errors and get(0) throws.
        return await(repository().signIn(email, password).test()).errors().get(0);
    }

    @Test
    public void signInThenLogout() {
        UserAccountRepository repository = repository();
        // The first account belongs to the first project, so the stored carriers JSON maps
        // business_carrier to "business-one".
        await(repository.signIn("alice@example.com", "alice-pass").test()).assertComplete();
        assertEquals("alice@example.com", repository.observeChanges().blockingFirst().getUserLogin());
        assertEquals(true, repository.isLoggedIn().blockingFirst());
        assertEquals("alice@example.com", repository.observeEmail().blockingFirst());
        assertEquals("{\"carriers\":{\"business_carrier\":\"business-one\"}}",
                storage.getValue(FirebaseUserAccountRepository.CARRIERS_KEY, ""));
        // The user's carrier is handed on to the location list.
        assertEquals("business_carrier", await(locations.getServerLocations().test()).values().get(0).get(0).getCarrier());

        await(repository.logout().test()).assertComplete();
        assertEquals(false, repository.isLoggedIn().blockingFirst());
        // Logout clears the selected-project key to an empty value; the "x" default would show if
        // the key were missing instead.
        assertEquals("", storage.getValue("fb_selected_app", "x"));
    }

    @Test
    public void secondProjectHoldsTheUserAndAStartRestoresIt() {
        // This account exists only in the second project, so sign-in records "business-two" as the
        // selected project.
        await(repository().signIn("bob@example.com", "bob-pass").test()).assertComplete();
        assertEquals("business-two", storage.getValue("fb_selected_app", ""));

        // A new repository over the same storage models an app restart, and it reports the user as
        // logged in from the stored state alone.
        UserAccountRepository restarted = repository();
        await(restarted.isLoggedIn().test()).assertValue(true);
        // Blanking the carriers key forces syncCarriers to fetch them again, which gives a carrier
        // from the second project.
        storage.setValues(Collections.singletonMap(FirebaseUserAccountRepository.CARRIERS_KEY, ""));
        await(restarted.syncCarriers().test()).assertComplete();
        assertEquals("{\"carriers\":{\"business_carrier\":\"business-two\"}}",
                storage.getValue(FirebaseUserAccountRepository.CARRIERS_KEY, ""));
    }

    @Test
    public void resetPasswordSucceedsInTheProjectThatKnowsTheEmail() {
        // Reset completes for an email that one of the projects knows and fails with an
        // AuthException for an email that neither knows.
        await(repository().resetPassword("bob@example.com").test()).assertComplete();
        await(repository().resetPassword("nobody@example.com").test()).assertError(AuthException.class);
    }

    @Test
    public void signInFailuresEndInTheKindsTheLoginScreenShows() throws Exception {
        // A wrong password gives InvalidUserCredentialsException and an unknown email gives
        // UserIsNotSetUpException.
        assertEquals(AuthException.InvalidUserCredentialsException.class, signInError("alice@example.com", "wrong").getClass());
        assertEquals(AuthException.UserIsNotSetUpException.class, signInError("nobody@example.com", "pass").getClass());
        Throwable noCarrier = signInError("erin@example.com", "erin-pass");
        assertEquals(AuthException.UserIsNotSetUpException.class, noCarrier.getClass());
        // An account that signs in but has no carrier also ends as UserIsNotSetUpException, with
        // no cause attached.
        assertNull(noCarrier.getCause());

        // A temporary JSON file declaring the Firebase side offline, named through the system
        // property, turns the same valid sign-in into AuthNetworkException.
        File offline = File.createTempFile("firebase", ".json");
        Files.write(offline.toPath(), "{\"online\": false}".getBytes());
        System.setProperty(StandInData.FILE_PROPERTY, offline.getPath());
        assertEquals(AuthException.AuthNetworkException.class, signInError("alice@example.com", "alice-pass").getClass());
    }
}
