/*
 * Robolectric tests for the update daemon, each running on SdkRule's fresh server and facade.
 * start() signs in and stores the chosen location in a GarmeNexRepository. It then builds the
 * locations repository around that one carrier and starts the daemon over a fake account
 * repository. Each test then checks how the daemon changed the selected location, or how often the
 * carrier sync was subscribed to. RxJavaPlugins hooks replace the io scheduler, and in one test
 * also the computation scheduler. tearDown removes the hooks so later tests get the default
 * schedulers.
 */
package garvaza.update;

import static app.torrario.Fakes.fake;
import static com.anchorfree.hydrasdk.SdkRule.await;
import static com.anchorfree.hydrasdk.SdkRule.until;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.carrier.GarmeNexRepository;
import app.prefs.PreferencesStorage;
import app.scheduler.DefaultSchedulers;
import app.storage.Storage;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.MoshiModule;
import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kraken.extensions.KrakenExtensionsKt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The multi-carrier update daemon as App starts it, over the multi-carrier repository, the VPN
 * facade and the partner backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class GarvazaUpdateDaemonTest {

    @Rule
    public final SdkRule sdk = new SdkRule();

    /**
     * Both repositories and the daemon read and write this one preference file. JUnit creates a
     * new test instance for each test, so the field is rebuilt each time.
     */
    private final Storage storage = new PreferencesStorage(
            RuntimeEnvironment.getApplication().getSharedPreferences("garvaza", Context.MODE_PRIVATE));
    private GarmeNexRepository current;
    /** The sync of the account repository's data. */
    private Completable userSync = Completable.complete();

    private void start(ServerLocation location) {
        // The daemon subscribes at once, so a config change right after start() is seen.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The sign-in is awaited, so the client is signed in before any repository is built on it.
        await(sdk.kraken.clientApi().signIn(AuthMethod.firebase("alice-token")).test());
        current = new GarmeNexRepository(sdk.kraken.clientApi(), storage, new JsonAdapterFactory(MoshiModule.provideMoshi()), "");
        // blockingAwait makes sure the location is stored before the daemon starts and reads it.
        current.setSelectedLocation(location).blockingAwait();
        GarvaZaLocationsRepositoryImpl repository = new GarvaZaLocationsRepositoryImpl(sdk.kraken, storage, "", current);
        // The lambdas give one carrier list, a handler that completes at once, and a Single of
        // business_carrier, which is the carrier the first test expects.
        repository.initialize(() -> Collections.singletonList("business_carrier"), carrier -> Completable.complete(),
                () -> Single.just("business_carrier"));
        UserAccountRepository accounts = fake(UserAccountRepository.class, "syncCarriers", userSync);
        new DaemonModule().provideDaemon(accounts, storage, new DefaultSchedulers(), repository, sdk.kraken).start();
    }

    @After
    public void tearDown() {
        // Without this reset, the trampoline and TestScheduler hooks would stay in place for later
        // tests in the same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void givesAStoredLocationOfNoKnownCarrierTheFallbackCarrier() {
        start(new ServerLocation("de", "de", "de", "", "unknown_carrier", false));
        // Only the carrier changes: the country, city and other fields of the stored location are
        // kept.
        assertEquals(new ServerLocation("de", "de", "de", "", "business_carrier", false), current.getSelectedLocation());
    }

    @Test
    public void retriesAFailedCarrierSyncFiveSecondsLater() {
        TestScheduler clock = new TestScheduler();
        // Computation work now runs only when the TestScheduler's virtual clock is advanced, so
        // the five-second delay takes no real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        AtomicInteger syncs = new AtomicInteger();
        // Deferring builds a fresh Completable on each subscription, so the counter counts
        // attempts. The first attempt fails and every later one completes.
        userSync = Completable.defer(() -> syncs.incrementAndGet() == 1
                ? Completable.error(new IOException("offline")) : Completable.complete());
        start(new ServerLocation("de", "de", "de", "", "business_carrier", false));
        // One attempt happens during start(), and it fails.
        assertEquals(1, syncs.get());
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // until is used because the retry's result may need the main looper to run before the
        // counter reaches 2.
        until(() -> syncs.get() == 2);
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        // Another five virtual seconds bring no third attempt: once the sync succeeds, it is not
        // repeated.
        assertEquals(2, syncs.get());
    }

    @Test
    public void updatesTheLocationWhenACarriersRemoteConfigChanges() {
        // Written before start(), so the value is already in storage when the repositories and the
        // daemon are built.
        storage.setValues(Collections.singletonMap("com.anchorfree.firebaseauth.FirebaseUserAccountRepository.available_carriers",
                "{\"carriers\":{\"business_carrier\":\"business-one\"}}"));
        start(new ServerLocation("de", "de", "de", "", "gone_carrier", false));
        // Right after start(), the unknown carrier is still kept here, unlike in the first test.
        assertEquals("gone_carrier", current.getSelectedLocation().getCarrier());

        // The fetched config disables the optimal location: the carrier's US location is taken.
        await(KrakenExtensionsKt.getCustomKrakenForCarrier(sdk.kraken, "business_carrier").remoteConfig().fetch().test());
        // The change arrives asynchronously after the fetch, so the test polls instead of
        // asserting at once.
        until(() -> current.getSelectedLocation().getCarrier().equals("business_carrier"));
        assertEquals("us", current.getSelectedLocation().getLocationCode());
    }
}
