/*
 * Exercises the partner SDK facade against the local backend and tunnel server that SdkRule keeps:
 * sign-in, VPN start, stop, location switch, traffic counters, reconnects and refusals. Tests sign
 * in with a token the server answers with a user or an error. They then call the client API or VPN
 * interface and block on the RxJava result with await. States and traffic arrive later, so they
 * are collected by subscription and polled with until. The captive portal test runs its own socket
 * server and advances the main looper clock to get through the probe's retry delays.
 */
package com.anchorfree.hydrasdk;

import static com.anchorfree.hydrasdk.SdkRule.await;
import static com.anchorfree.hydrasdk.SdkRule.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.exceptions.ApiHydraException;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.kraken.client.AuthMethod;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.User;
import com.anchorfree.kraken.client.VirtualLocation;
import com.anchorfree.kraken.vpn.AppPolicy;
import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.TrafficStats;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.KeepAliveService;
import com.anchorfree.vpnsdk.callback.CompletionCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.credentials.CaptivePortalException;

import io.reactivex.observers.TestObserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PartnerKrakenTest {

    /**
     * Public because JUnit requires rule fields to be; it supplies the kraken facade and the
     * server used below.
     */
    @Rule
    public final SdkRule sdk = new SdkRule();

    /**
     * Returns the one user emitted; a refused token leaves values() empty, so refusal tests call
     * the client API directly.
     */
    private User signIn(String token) {
        return await(sdk.kraken.clientApi().signIn(AuthMethod.firebase(token)).test()).values().get(0);
    }

    /**
     * Blocks until startVpn ends but does not assert, so callers can check either completion or
     * the error.
     */
    private TestObserver<Void> start(String location) {
        return await(sdk.kraken.vpn().startVpn(location, "m_ui", AppPolicy.forAll(), new Bundle()).test());
    }

    /**
     * Subscribes once and returns a live list that each later status is added to; the first entry
     * is the state at subscription time.
     */
    private List<VpnState> states() {
        List<VpnState> states = new ArrayList<>();
        sdk.kraken.vpn().observeConnectionStatus().subscribe(status -> states.add(status.state()));
        return states;
    }

    /** Moves the main looper's clock a second per check, through the probe's retry delays. */
    private static void untilAdvancing(BooleanSupplier condition) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        });
    }

    /**
     * Only the first error is read, since an RxJava stream ends at its first error.
     */
    private static Throwable error(TestObserver<?> observer) {
        return observer.errors().get(0);
    }

    @Test
    public void signInThenConnect() {
        assertEquals("alice@example.com", signIn("alice-token").getUserLogin());
        List<VpnState> states = states();
        start("us").assertComplete();
        // CONNECTED can arrive after start completes, so the test polls for it.
        until(() -> states.contains(VpnState.CONNECTED));
        assertEquals(VpnState.IDLE, states.get(0));
        assertTrue(states.indexOf(VpnState.CONNECTING) < states.indexOf(VpnState.CONNECTED));
        // take(1) reads the current status and ends the stream, so await returns.
        Status status = await(sdk.kraken.vpn().observeConnectionStatus().take(1).test()).values().get(0);
        assertEquals("hydra", status.protocol());
        Intent keepAlive;
        // Other services may be started first; intents are skipped until the keep-alive service's
        // one.
        do {
            keepAlive = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!keepAlive.getComponent().getClassName().equals(KeepAliveService.class.getName()));
        // The service is built from that intent and started, so its foreground notification can be
        // read.
        KeepAliveService service = Robolectric.buildService(KeepAliveService.class, keepAlive).create().startCommand(0, 1).get();
        assertEquals(3333, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Connecting", shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle());
    }

    @Test
    public void clientApiReadsUserLocationsAndTraffic() {
        signIn("alice-token");
        ClientApi api = sdk.kraken.clientApi();
        assertTrue(api.isLoggedIn());
        assertFalse(await(api.fetchUser().test()).values().get(0).isAnonymous());
        // The server's location order is fixed: the first is us and the third a private group.
        List<VirtualLocation> locations = await(api.getGarmeNex().test()).values().get(0);
        assertEquals("us", locations.get(0).getCountryCode());
        assertTrue(locations.get(2).isPrivateGroup());
        await(api.remainingTraffic().test()).assertValueCount(1);
    }

    @Test
    public void switchLocation() {
        signIn("alice-token");
        start("us").assertComplete();
        await(sdk.kraken.vpn().restartVpn("de", "m_ui", AppPolicy.forAll(), new Bundle()).test()).assertComplete();
        // After the restart the credentials point at the de server, showing the new location was
        // used.
        assertEquals("de.vpn.local", HydraSdk.getServerCredentials().getCredentials().getServers().get(0).getDomain());
    }

    @Test
    public void disconnect() {
        signIn("alice-token");
        start("us");
        List<VpnState> states = states();
        await(sdk.kraken.vpn().stopVpn("m_ui").test()).assertComplete();
        // The list grows as statuses arrive; the poll ends once the latest one is IDLE.
        until(() -> states.get(states.size() - 1) == VpnState.IDLE);
    }

    @Test
    public void trafficIsCounted() {
        signIn("alice-token");
        start("us");
        List<TrafficStats> stats = new ArrayList<>();
        sdk.kraken.vpn().observeTraffic().subscribe(stats::add);
        // Waits for at least three samples and for received bytes to grow past the second sample.
        until(() -> stats.size() > 2 && stats.get(stats.size() - 1).bytesRx() > stats.get(1).bytesRx());
        assertTrue(stats.get(stats.size() - 1).bytesTx() > 0);
    }

    @Test
    public void repeatedInitDeliversEachTrafficUpdateOnce() {
        // Calls init again on top of SdkRule's own. A listener registered twice would repeat a
        // value and fail the strictly increasing check below.
        sdk.kraken.init(ClientInfo.newBuilder().setBaseUrl(" ").setCarrierId("business_carrier").build(),
                NotificationConfig.newBuilder().inConnecting("Connecting", "VPN is starting").build(), HydraSDKConfig.newBuilder().build());
        signIn("alice-token");
        start("us");
        List<Long> sent = new ArrayList<>();
        HydraSdk.addTrafficListener((txBytes, rxBytes) -> sent.add(txBytes));
        until(() -> sent.size() > 5);
        // Each update counts more bytes than the one before; the first value is the current total.
        for (int i = 2; i < sent.size(); i++) {
            assertTrue(sent.get(i) > sent.get(i - 1));
        }
    }

    @Test
    public void captivePortalProbeRetriesAgainAfterAnAnswer() throws IOException {
        // The probe's host drops the first four connections, answers the fifth as an open network
        // and drops the later ones.
        ServerSocket host = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        AtomicInteger connections = new AtomicInteger();
        Thread serve = new Thread(() -> {
            try {
                while (true) {
                    try (Socket socket = host.accept()) {
                        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                        String line;
                        // Reads the request up to its blank line; leaving the try block then
                        // closes the socket, dropping every connection except the fifth.
                        while ((line = in.readLine()) != null && !line.isEmpty()) {
                        }
                        // Only the fifth connection gets a 200 with an empty body, which the probe
                        // takes as an open network.
                        if (connections.incrementAndGet() == 5) {
                            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes());
                        }
                    }
                }
            } catch (IOException closed) {
            }
        });
        // Daemon, so the thread cannot keep the JVM alive if the test fails before closing host.
        serve.setDaemon(true);
        serve.start();
        // Points the probe at the local server.
        System.setProperty("vpnsdk.captive_portal_url", "http://127.0.0.1:" + host.getLocalPort() + "/generate_204");
        // Callbacks may come from another thread, so results go into a copy-on-write list.
        List<Object> results = new CopyOnWriteArrayList<>();
        CompletionCallback callback = new CompletionCallback() {
            @Override public void onComplete() {
                results.add("open");
            }

            @Override public void onError(VpnException e) {
                results.add(e);
            }
        };
        HydraSdk.checkCaptivePortal(callback);
        // Four dropped connections mean four delayed retries; advancing the clock lets the fifth
        // attempt get its answer.
        untilAdvancing(() -> !results.isEmpty());
        assertEquals("open", results.get(0));
        HydraSdk.checkCaptivePortal(callback);
        // The network fails again: the probe is retried instead of failing at once.
        untilAdvancing(() -> connections.get() > 6 || results.size() > 1);
        assertEquals(1, results.size());
        host.close();
    }

    @Test
    public void signOutThenStartFailsNotAuthorized() {
        signIn("alice-token");
        // Sign-out emits the user again, now anonymous.
        assertTrue(await(sdk.kraken.clientApi().signOut().test()).values().get(0).isAnonymous());
        assertFalse(sdk.kraken.clientApi().isLoggedIn());
        List<VpnState> states = states();
        // A start after sign-out fails with HTTP 401, and the status stream also reaches ERROR.
        assertEquals(401, ((ApiHydraException) error(start("us"))).getCode());
        until(() -> states.contains(VpnState.ERROR));
    }

    @Test
    public void backendRefusesCredentials() {
        TestObserver<User> wrong = await(sdk.kraken.clientApi().signIn(AuthMethod.firebase("nobody")).test());
        // Refusals arrive as ApiHydraException whose content is the server's error name.
        assertEquals("NOT_AUTHORIZED", ((ApiHydraException) error(wrong)).getContent());
        TestObserver<User> suspended = await(sdk.kraken.clientApi().signIn(AuthMethod.firebase("carol-token")).test());
        assertEquals("USER_SUSPENDED", ((ApiHydraException) error(suspended)).getContent());
    }

    @Test
    public void trafficExceededEndsStartInError() {
        signIn("bob-token");
        // bob-token signs in, but the start is refused with an API error rather than completing.
        assertEquals("TRAFFIC_EXCEED", ((ApiHydraException) error(start("us"))).getContent());
    }

    @Test
    public void lostConnectionReconnects() {
        signIn("alice-token");
        start("us");
        List<VpnState> states = states();
        sdk.server.dropTunnels();
        // Cutting the tunnels must pass through PAUSED and back to CONNECTED with no new start
        // call.
        until(() -> states.contains(VpnState.PAUSED) && states.get(states.size() - 1) == VpnState.CONNECTED);
    }

    @Test
    public void captivePortalFailsStart() {
        signIn("alice-token");
        sdk.server.setCaptivePortal(true);
        // With the server in captive-portal mode, start fails with the SDK's captive portal
        // exception, not an API error.
        assertTrue(error(start("us")) instanceof CaptivePortalException);
    }

    @Test
    public void customCarrierAndRemoteConfig() {
        Bundle bundle = new Bundle();
        bundle.putString(PartnerKraken.PARAM_CARRIER_ID, "closed_carrier");
        // custom(bundle) builds a facade for another carrier, which the server refuses as
        // disabled.
        TestObserver<User> closed = await(sdk.kraken.custom(bundle).clientApi().signIn(AuthMethod.firebase("dave-token")).test());
        assertEquals("CARRIER_DISABLED", ((ApiHydraException) error(closed)).getContent());

        List<Object> changes = new ArrayList<>();
        sdk.kraken.remoteConfig().observeChanges().subscribe(changes::add);
        await(sdk.kraken.remoteConfig().fetch().test()).assertComplete();
        assertTrue(sdk.kraken.remoteConfig().getBoolean("disable_optimal_location"));
        // One fetch gives exactly one change event, and getBoolean then reads the fetched value.
        assertEquals(1, changes.size());
    }
}
