/*
 * Tests the locations screen over location repositories built the way the app builds them, against
 * the SDK rule's backend after sign-in. open installs an injector that gives the LocationsView a
 * presenter over a localized repository whose carrier list comes from the test, roots the view in
 * a ScreenHostActivity, and returns its RecyclerView. The first test checks the rows, the tracked
 * screen view, and that picking a location closes the screen, turns the VPN toggle on and stores
 * the choice. The second runs the search on its own. The third makes the first carrier read fail,
 * then retries.
 */
package com.anchorfree.hssbusiness.locations;

import static app.torrario.Fakes.fake;
import static com.anchorfree.hydrasdk.SdkRule.await;
import static com.anchorfree.hydrasdk.SdkRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.carrier.GarmeNexRepository;
import app.connection.storage.ConnectionStorageImpl;
import app.di.ResourceTextProvider;
import app.fenvimex.LocalizedFenviMexRepository;
import app.location.LocationNames;
import app.prefs.PreferencesStorage;
import app.resource.ids.ViewIds;
import app.scheduler.DefaultSchedulers;
import app.storage.Storage;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.MoshiModule;
import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModule;
import com.anchorfree.hssbusiness.ScreenHostActivity;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.User;
import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;
import com.anchorfree.ucrtracking.RecordingTracker;
import com.anchorfree.ucrtracking.TrackingDaemon;
import com.bluelinelabs.conductor.RouterTransaction;

import garmenex.LocationsPresenter;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import localized.locations.LocalizedLocationsRepository;
import localized.locations.SearchableLocalizedLocationsRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import userlocationrepository.UserCountryRepository;

/**
 * The locations screen as the graph joins it, over the multi-carrier repository, the VPN facade
 * and the partner backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationsViewTest {

    /**
     * Provides sdk.kraken, which setUp signs in and every repository here uses.
     */
    @Rule
    public final SdkRule sdk = new SdkRule();

    /**
     * The single carrier passed to the repositories. It equals the carrier that the initializer's
     * last argument returns.
     */
    private static final List<String> CARRIERS = Collections.singletonList("business_carrier");
    private ScreenHostActivity activity;
    private Storage storage;
    /**
     * Holds the events that the TrackingDaemon started in setUp hands to it.
     */
    private final RecordingTracker tracker = new RecordingTracker();

    @Before
    public void setUp() {
        // Sign-in comes first, so the repositories act for a signed-in user.
        await(sdk.kraken.clientApi().signIn(AuthMethod.firebase("alice-token")).test());
        activity = Robolectric.buildActivity(ScreenHostActivity.class).setup().get();
        storage = new PreferencesStorage(activity.getSharedPreferences("locations", Context.MODE_PRIVATE));
        new TrackingDaemon(tracker).start();
    }

    /** The repository after an app start, over the stored preferences, given the user's carriers. */
    private GarvaZaLocationsRepositoryImpl repository(Function0<List<String>> carriers) {
        GarvaZaLocationsRepositoryImpl repository = new GarvaZaLocationsRepositoryImpl(sdk.kraken, storage, "",
                new GarmeNexRepository(sdk.kraken.clientApi(), storage, new JsonAdapterFactory(MoshiModule.provideMoshi()), ""));
        // The second and third arguments to initialize complete at once and answer
        // business_carrier, so only the carrier list varies between tests.
        repository.initialize(carriers, carrier -> Completable.complete(), () -> Single.just("business_carrier"));
        return repository;
    }

    /** Opens the screen as the graph builds it; the list is read with the given carriers. */
    private RecyclerView open(Function0<List<String>> listedCarriers) {
        // Only the localized list reads listedCarriers. The presenter's own repository always gets
        // CARRIERS, so a failing listedCarriers affects just the list.
        LocalizedLocationsRepository localized = new LocalizedLocationsRepository(repository(listedCarriers),
                new LocationNames(new ResourceTextProvider(activity.getResources(), activity)));
        User user = User.newBuilder().build();
        UserAccountRepository accounts = fake(UserAccountRepository.class, "observeChanges", Observable.just(user));
        // Runs each time the router attaches the view, building a new presenter and repository for
        // that attach.
        activity.injector = controller -> {
            LocationsPresenter presenter = new LocationsPresenter(new LocalizedFenviMexRepository(localized), repository(() -> CARRIERS),
                    new SearchableLocalizedLocationsRepository(localized), new ConnectionStorageImpl(storage), accounts,
                    new UserCountryRepository(activity));
            presenter.appSchedulers = new DefaultSchedulers();
            ((LocationsView) controller).setPresenter(presenter);
            LocationsMembersInjector.injectImageLoader((LocationsView) controller,
                    new LocationImageLoaderModule().provideImageLoader(activity));
        };
        // The tracked screen view checked later expects exactly these two values as its source
        // fields.
        Bundle args = new Bundle();
        args.putString("source_placement", "scn_connection");
        args.putString("source_action", "btn_virtual_location");
        // Lets the router pop its last controller, so picking a location can leave an empty back
        // stack, which the first test waits for.
        activity.router.setPopsLastView(true);
        activity.router.setRoot(RouterTransaction.with(new LocationsView(args)));
        return activity.findViewById(ViewIds.recycler);
    }

    /**
     * getChildAt counts rows that are laid out, so these positions match the list while all five
     * rows are on screen.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(ViewIds.locationTitle)).getText().toString();
    }

    /**
     * A row counts as selected when its check icon is visible.
     */
    private static boolean selected(RecyclerView list, int position) {
        return list.getChildAt(position).findViewById(ViewIds.checkIcon).getVisibility() == View.VISIBLE;
    }

    @Test
    public void loadsThenPickingStoresStartsAndCloses() {
        RecyclerView list = open(() -> CARRIERS);
        // Five rows: the optimal entry, Germany, United States, a fourth row not checked here, and
        // office.
        until(() -> list.getChildCount() == 5);
        assertEquals("Optimal location", title(list, 0));
        assertEquals("Germany", title(list, 1));
        assertEquals("United States", title(list, 2));
        assertEquals("office", title(list, 4));
        // With no choice stored yet, the optimal location is the selected row.
        assertTrue(selected(list, 0));
        // A frame is drawn: the screen view reaches the registered tracker.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        assertTrue(tracker.getEvents().toString().contains(
                "eventName=ui_view, paramMap={notes=, placement=scn_vl_country_select, source_action=btn_virtual_location, source_placement=scn_connection}"));

        // Tapping Germany picks it, and the screen pops itself, leaving the back stack empty.
        list.getChildAt(1).performClick();
        until(() -> activity.router.getBackstackSize() == 0);
        // Picking also stores the VPN toggle as on, which blockingFirst reads back.
        assertTrue(new ConnectionStorageImpl(storage).observeVpnToggleOn().blockingFirst());
        // What the next connect reads, after a restart too.
        ServerLocation stored = repository(() -> CARRIERS).getSelectedLocation();
        assertEquals("de", stored.getLocationCode());
        assertEquals("business_carrier", stored.getCarrier());
    }

    /** The titles that the screen's search finds for a typed query. */
    private List<String> found(String query) {
        // Runs the search repository directly, without the screen, over a fresh repository and
        // localized names.
        SearchableLocalizedLocationsRepository search = new SearchableLocalizedLocationsRepository(new LocalizedLocationsRepository(
                repository(() -> CARRIERS), new LocationNames(new ResourceTextProvider(activity.getResources(), activity))));
        List<String> titles = new ArrayList<>();
        // filterLocations may emit more than once, so only the last emitted list counts as the
        // result for the query.
        List<List<ServerLocation>> lists = await(search.filterLocations(Observable.just(query)).test()).assertNoErrors().values();
        for (ServerLocation location : lists.get(lists.size() - 1)) {
            titles.add(location.getTitle());
        }
        return titles;
    }

    @Test
    public void searchTakesTypedPunctuationLiterally() {
        // "ted" matches only United States. The empty results for "s." and "(" show both are
        // matched as typed characters; as a regular expression, "(" alone would be invalid.
        assertEquals(Collections.singletonList("United States"), found("ted"));
        assertEquals(Collections.emptyList(), found("s."));
        assertEquals(Collections.emptyList(), found("("));
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryLoadsAgain() {
        // The first carrier read throws and every later read returns CARRIERS, so only the first
        // load fails.
        AtomicBoolean loaded = new AtomicBoolean();
        RecyclerView list = open(() -> {
            if (!loaded.getAndSet(true)) {
                throw new IllegalStateException("the carriers are not loaded yet");
            }
            return CARRIERS;
        });
        View error = activity.findViewById(ViewIds.errorContainer);
        until(() -> error.getVisibility() == View.VISIBLE);
        // The failed load leaves the list with no rows.
        assertEquals(0, list.getChildCount());

        // Retry reads the carriers again, this time successfully. The error container ends up
        // invisible, not gone.
        activity.findViewById(ViewIds.retry).performClick();
        until(() -> list.getChildCount() == 5);
        assertEquals(View.INVISIBLE, error.getVisibility());
    }
}
