/*
 * Runs TorraRioDaemon over the VPN object from SdkRule and checks that the VPN follows the toggle
 * in ConnectionStorage, the selected location and the signed-in user. start signs a user in,
 * records every reported VPN state, builds the connection storage over shared preferences and
 * wires the daemon to repositories made by Fakes, whose streams are the subjects held here. A test
 * drives the daemon by setting the toggle or pushing a location or user, then polls with
 * SdkRule.until for the expected state. The enforcer given to start decides whether a connection
 * may begin.
 */
package app.torrario;

import static app.torrario.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.connection.storage.ConnectionStorage;
import app.connection.storage.ConnectionStorageImpl;
import app.prefs.PreferencesStorage;
import app.scheduler.SchedulerProvider;
import app.storage.Storage;
import app.version.VersionEnforcer;
import app.vpn.state.params.TransportParams;
import architecture.enforcers.ConnectionRestrictionEnforcer;
import architecture.repositories.FireshieldToolsStorage;
import architecture.repositories.LocationRepository;
import architecture.repositories.UserAccountRepository;

import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.hydrasdk.HydraSdk;
import com.anchorfree.hydrasdk.SdkRule;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.vpn.VpnState;
import com.google.common.base.Optional;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The connection daemon over the real VPN facade, against the backend and tunnel stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TorraRioDaemonTest {
    @Rule
    public final SdkRule sdk = new SdkRule();

    private final ServerLocation germany = new ServerLocation("Germany", "de", "de", "", "", false);
    /**
     * A BehaviorSubject hands germany to the daemon as soon as it subscribes, so a location is
     * selected from the start.
     */
    private final BehaviorSubject<ServerLocation> location = BehaviorSubject.createDefault(germany);
    /**
     * Holds no user until start pushes the signed-in one.
     */
    private final BehaviorSubject<User> user = BehaviorSubject.create();
    private final List<VpnState> states = new ArrayList<>();
    private ConnectionStorage connectionStorage;

    /**
     * The user is pushed and the state subscription made before the daemon starts, so the daemon
     * finds a user and no state it reports is missed.
     */
    private void start(ConnectionRestrictionEnforcer enforcer) {
        user.onNext(SdkRule.await(sdk.kraken.clientApi().signIn(AuthMethod.firebase("alice-token")).test()).values().get(0));
        sdk.kraken.vpn().observeConnectionStatus().subscribe(status -> states.add(status.state()));
        Storage storage = new PreferencesStorage(RuntimeEnvironment.getApplication().getSharedPreferences("daemon-test", 0));
        connectionStorage = new ConnectionStorageImpl(storage);
        // Each named method returns the value after it; any other method of the repository returns
        // null.
        LocationRepository locations = fake(LocationRepository.class,
                "selectedLocationStream", location, "getSelectedLocation", germany);
        // The trampoline scheduler as io runs the daemon's io work on the calling thread instead
        // of on another pool.
        new TorraRioDaemon(sdk.kraken.vpn(), new VersionEnforcer(), connectionStorage, new FireshieldToolsStorage(storage),
                new TransportParams(connectionStorage, locations), locations,
                fake(UserAccountRepository.class, "observeChanges", user), Optional.of(enforcer),
                fake(SchedulerProvider.class, "io", Schedulers.trampoline())).start();
    }

    /**
     * The last reported state; callers rely on at least one state having been recorded.
     */
    private VpnState state() {
        return states.get(states.size() - 1);
    }

    /**
     * The toggle as stored now, taken as the first emission of its stream.
     */
    private boolean toggleOn() {
        return SdkRule.await(connectionStorage.observeVpnToggleOn().take(1).test()).values().get(0);
    }

    @Test
    public void keepsTheVpnAsTheToggleTheLocationAndTheUserSay() {
        start(Completable::complete);
        connectionStorage.setVpnToggleOn(true);
        SdkRule.until(() -> state() == VpnState.CONNECTED);
        // A stored connection time above zero shows that the connection's start was recorded.
        SdkRule.until(() -> SdkRule.await(connectionStorage.observeConnectionTime().take(1).test()).values().get(0) > 0);

        location.onNext(new ServerLocation("United States", "us", "us", "", "", false));
        // A new location must bring the VPN back to CONNECTED with the first server of the
        // credentials on the domain for that location.
        SdkRule.until(() -> state() == VpnState.CONNECTED
                && HydraSdk.getServerCredentials().getCredentials().getServers().get(0).getDomain().equals("us.vpn.local"));

        // The signed-out user is pushed as a change; the VPN must stop and the stored connection
        // time drop to zero.
        user.onNext(SdkRule.await(sdk.kraken.clientApi().signOut().test()).values().get(0));
        SdkRule.until(() -> state() == VpnState.IDLE);
        assertEquals(0L, (long) SdkRule.await(connectionStorage.observeConnectionTime().take(1).test()).values().get(0));
    }

    @Test
    public void refusedStartTurnsTheToggleOffAndTheNextToggleTriesAgain() {
        // A one-element array lets the enforcer lambda see the flag change later in the test.
        boolean[] permitted = {false};
        start(() -> permitted[0] ? Completable.complete() : Completable.error(new IllegalStateException("restricted")));
        connectionStorage.setVpnToggleOn(true);
        // A refused start turns the toggle back off, and the VPN never reports CONNECTING.
        SdkRule.until(() -> !toggleOn());
        assertFalse(states.contains(VpnState.CONNECTING));

        // Once the enforcer allows it, setting the toggle on again must connect.
        permitted[0] = true;
        connectionStorage.setVpnToggleOn(true);
        SdkRule.until(() -> state() == VpnState.CONNECTED);
    }
}
