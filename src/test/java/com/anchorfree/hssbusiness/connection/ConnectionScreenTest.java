/*
 * Drives the connection screen end to end under Robolectric. open signs in through the SDK rule's
 * client API, records every VPN state and exception the facade reports, starts the connection
 * daemon, builds the presenter through ConnectionFactory, and roots a ConnectionView in a
 * ScreenHostActivity whose injector hands it that presenter. Each test taps the connect button and
 * polls with waitFor, which idles the main looper until the screen texts or the recorded states
 * match. One test connects, comes through a dropped tunnel with the always-on dialog, and
 * disconnects. The other checks that a refused connection shows a snackbar with the mapped error
 * and leaves the toggle off.
 */
package com.anchorfree.hssbusiness.connection;

import static app.torrario.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.animation.AnimationStateMachineModule;
import app.calnofen.CalnoFenDialog;
import app.connection.storage.ConnectionStorage;
import app.connection.storage.ConnectionStorageImpl;
import app.dashboard.model.ConnectionFactory;
import app.dashboard.model.ConnectionPresenter;
import app.dashboard.model.TimerOptions;
import app.format.ByteFormatter;
import app.format.ChronometerFormatter;
import app.fullscreen.FullscreenRepositoryImpl;
import app.prefs.PreferencesStorage;
import app.prefs2.AppInfoStorage;
import app.scheduler.SchedulerProvider;
import app.storage.Storage;
import app.telveria.AppTelveRia;
import app.torrario.TorraRioDaemon;
import app.version.VersionEnforcer;
import app.vpn.connection.VpnConnectingDurationRepositoryImpl;
import app.vpn.connection.VpnConnectionStateAndToggleRepository;
import app.vpn.connection.VpnConnectionTimeRepositoryImpl;
import app.vpn.metrics.VpnMetricsSource;
import app.vpn.state.params.TransportParams;
import architecture.daemons.Ads;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.TrackerRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.firebase.locationimageloader.LocationImageLoaderModule;
import com.anchorfree.hssbusiness.ScreenHostActivity;
import com.anchorfree.hssbusiness.errors.ErrorMapper;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.wifisecuritybusiness.R;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.common.base.Optional;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The connection screen as the program joins it: the screen and its presenter over the real VPN
 * facade (against the backend and tunnel stand-ins), with the connection daemon running.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionScreenTest {
    /**
     * Supplies the facade (sdk.kraken) and the backend (sdk.server) that open and the tests use.
     */
    @Rule
    public final SdkRule sdk = new SdkRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ConnectionStorage connectionStorage;
    /**
     * Filled by the status subscription in open, in arrival order. Tests take the last entry as
     * the current state.
     */
    private final List<VpnState> states = new ArrayList<>();
    /**
     * Only statuses that carry a VpnException are added, so index 0 holds the first failure.
     */
    private final List<Exception> errors = new ArrayList<>();
    private View screen;
    private ScreenHostActivity activity;

    /**
     * The order matters. Sign-in comes first, so the user exists for the account fake. The status
     * subscription comes before the daemon starts, so the states it causes are recorded. The
     * presenter is built before the activity, so the injector can hand it over when the view
     * attaches.
     */
    private void open(String userToken) {
        // await blocks until the sign-in single finishes. The first User emitted is what the
        // account repository below replays.
        User user = SdkRule.await(sdk.kraken.clientApi().signIn(AuthMethod.firebase(userToken)).test()).values().get(0);
        Vpn vpn = sdk.kraken.vpn();
        vpn.observeConnectionStatus().subscribe(status -> {
            states.add(status.state());
            if (status.vpnException() != null) {
                errors.add(status.vpnException());
            }
        });
        Storage storage = new PreferencesStorage(app.getSharedPreferences("connection-test", 0));
        connectionStorage = new ConnectionStorageImpl(storage);
        ServerLocation germany = new ServerLocation("Germany", "de", "de", "", "", false);
        // Germany is given both as the selected-location stream and as the selected location,
        // which is why the screen title reads "Germany".
        LocationRepository locations = fake(LocationRepository.class,
                "selectedLocationStream", Observable.just(germany), "getSelectedLocation", germany);
        UserAccountRepository users = fake(UserAccountRepository.class, "observeChanges", Observable.just(user));
        // Computation work runs on real background threads, io runs inline, and main goes through
        // the main looper. That mix is why waitFor both idles the looper and sleeps.
        SchedulerProvider schedulers = fake(SchedulerProvider.class, "computation", Schedulers.computation(),
                "io", Schedulers.trampoline(), "main", AndroidSchedulers.mainThread());
        FireshieldToolsStorage tools = new FireshieldToolsStorage(storage);
        // Started before the screen exists. It shares vpn, connectionStorage and locations with
        // the presenter built below.
        new TorraRioDaemon(vpn, new VersionEnforcer(), connectionStorage, tools,
                new TransportParams(connectionStorage, locations), locations, users,
                Optional.<ConnectionRestrictionEnforcer>absent(), schedulers).start();
        VpnConnectionStateAndToggleRepository stateRepository = new VpnConnectionStateAndToggleRepository(vpn, connectionStorage);
        VpnConnectionTimeRepositoryImpl timeRepository = new VpnConnectionTimeRepositoryImpl(stateRepository, schedulers, connectionStorage);
        ConnectionPresenter presenter = ConnectionFactory.create(new TimerOptions(true, true, new ChronometerFormatter()),
                vpn, sdk.kraken.clientApi(), new VpnMetricsSource(storage), new ByteFormatter(app),
                new AnimationStateMachineModule().createStateMachine(), locations, users, new VersionEnforcer(),
                AppTelveRia.COMPANION.getEMPTY(), connectionStorage, stateRepository, timeRepository,
                new VpnConnectingDurationRepositoryImpl(stateRepository, timeRepository), new TrackerRepository(),
                () -> Observable.just(true), tools, new FullscreenRepositoryImpl(), fake(Ads.class));
        // The presenter and the view get the same scheduler provider.
        presenter.appSchedulers = schedulers;
        activity = Robolectric.buildActivity(ScreenHostActivity.class).setup().get();
        // Runs when the router attaches the ConnectionView below. The cast fails for any other
        // controller type.
        activity.injector = controller -> {
            ConnectionView view = (ConnectionView) controller;
            view.presenter = presenter;
            view.appSchedulers = schedulers;
            // The image loader and the always-on dialog go in through the generated members
            // injector, not through setters.
            ConnectionMembersInjector.injectImageLoader(view, new LocationImageLoaderModule().provideImageLoader(app));
            ConnectionMembersInjector.injectAlwaysOnDialog(view, new CalnoFenDialog(new AppInfoStorage(storage)));
        };
        ConnectionView view = new ConnectionView();
        // The router is already attached to a started activity, so setRoot injects the view and
        // builds it, and getView on the next line is not null.
        activity.router.setRoot(RouterTransaction.with(view));
        screen = view.getView();
        // open returns only once the screen is visible with the disconnected label. Otherwise
        // waitFor fails the test.
        waitFor(() -> screen.getVisibility() == View.VISIBLE && label().equals(text(R.string.screen_connect_disconnected)));
    }

    /**
     * Polls up to 600 times. Each round advances the main looper by 50 ms, running the tasks that
     * fall due, then sleeps 10 ms so background threads can progress. That caps the wait at about
     * 30 s of looper time and 6 s of sleep. The condition is checked once more after the loop, so
     * one that becomes true on the final round still passes.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String text(int id) {
        return app.getString(id);
    }

    /**
     * Text of a TextView inside the connection screen. A missing id or a view of another kind
     * makes the lookup fail with an exception.
     */
    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private String label() {
        return shown(R.id.connectLabel);
    }

    /**
     * The click goes to the container view that holds the connect button.
     */
    private void tapConnect() {
        screen.findViewById(R.id.connectBtnContainer).performClick();
    }

    @Test
    public void connectThenDisconnect() {
        open("alice-token");
        assertEquals("Germany", shown(R.id.locationTitle));
        waitFor(() -> ((ImageView) screen.findViewById(R.id.locationImg)).getDrawable() != null);

        tapConnect();
        // Every part must hold in the same poll: the connected label, a timer under one minute
        // such as 00:00:07, a traffic count such as "0 B" or "1.5 KB", and a visible timer.
        waitFor(() -> label().equals(text(R.string.screen_connect_connected))
                && shown(R.id.connectTimer).matches("00:00:\\d\\d") && shown(R.id.trafficCount).matches("[\\d.]+ \\w?B")
                && screen.findViewById(R.id.connectTimer).getVisibility() == View.VISIBLE);
        assertEquals(text(R.string.protection_state_protected_description), shown(R.id.protectionStateDescription));

        // A lost tunnel pauses the VPN: the always-on dialog shows once, and the VPN reconnects.
        sdk.server.dropTunnels();
        // The dialog is found through Robolectric's record of the most recent dialog shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(text(R.string.vpn_always_on_title),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The last recorded state must be CONNECTED, not merely some earlier one, so the reconnect
        // after the drop has finished.
        waitFor(() -> states.get(states.size() - 1) == VpnState.CONNECTED && label().equals(text(R.string.screen_connect_connected)));

        // A second tap on the same container disconnects.
        tapConnect();
        waitFor(() -> label().equals(text(R.string.screen_connect_disconnected))
                && states.get(states.size() - 1) == VpnState.IDLE
                && shown(R.id.protectionStateDescription).equals(text(R.string.protection_state_not_protected_description)));
        // Reads the stored toggle's first emission and expects false, so the disconnect was saved
        // and not only shown.
        assertFalse(SdkRule.await(connectionStorage.observeVpnToggleOn().take(1).test()).values().get(0));
    }

    @Test
    public void refusedConnectionShowsTheErrorUntilDismissed() {
        open("bob-token");
        tapConnect();
        // The snackbar sits in the activity's view tree, outside the screen's view, so it is
        // looked up on the activity.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        // The cast takes the first recorded error to be a VpnException. The expected text is the
        // string ErrorMapper picks for it.
        VpnException refused = (VpnException) errors.get(0);
        assertEquals(text(ErrorMapper.forVpnException(refused)), ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        waitFor(() -> label().equals(text(R.string.screen_connect_disconnected)));
        assertFalse(SdkRule.await(connectionStorage.observeVpnToggleOn().take(1).test()).values().get(0));

        // Tapping the snackbar's action must dismiss it, and the screen must still hold its
        // connect button afterwards.
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) == null);
        assertNotNull(screen.findViewById(R.id.connectBtnContainer));
    }
}
