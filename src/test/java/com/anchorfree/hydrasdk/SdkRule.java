/*
 * A JUnit rule that gives each test a freshly started backend server and a freshly initialised
 * PartnerKraken. before() runs in a fixed order: it clears HydraSdk's static state, starts the
 * server, registers a bound SdkVpnService with Robolectric, then makes both init calls. after()
 * stops the VPN and waits for that to finish before stopping the server. The static helpers await
 * and until are shared with other tests. They poll a condition while running the main looper, for
 * at most 15 seconds.
 */
package com.anchorfree.hydrasdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.anchorfree.hydrasdk.api.ClientInfo;
import com.anchorfree.hydrasdk.backend.PartnerBackendServer;
import com.anchorfree.hydrasdk.vpnservice.connectivity.NotificationConfig;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;
import com.anchorfree.vpnsdk.vpnservice.SdkVpnService;

import io.reactivex.observers.BaseTestConsumer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVpnService;

/**
 * Starts the partner backend stand-in, lets the system bind the VPN service, and builds the
 * facade as KrakenModule does. HydraSdk keeps its state in statics, which the test JVM shares
 * between tests, so they are cleared first.
 */
public class SdkRule extends ExternalResource {

    /**
     * A new instance is created in every before() and stopped in after(), so tests never share
     * one.
     */
    public PartnerBackendServer server;
    public PartnerKraken kraken;

    @Override
    protected void before() throws Throwable {
        // The reset comes first, so both init calls below start from empty statics rather than
        // from whatever an earlier test in the same JVM left behind.
        resetStatics();
        // Port 0 is passed through, so a free port is picked on each start rather than a fixed
        // one.
        server = new PartnerBackendServer(PartnerBackendServer.DEFAULT_DATA, 0);
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        // The binding is registered before init, so a bindService call for SdkVpnService made
        // during or after init is answered by this service's binder.
        bindVpnService(app);
        kraken = new PartnerKraken();
        kraken.init(app);
        kraken.init(ClientInfo.newBuilder().setBaseUrl(" ").setCarrierId("business_carrier").build(),
                NotificationConfig.newBuilder().inConnecting("Connecting", "VPN is starting").build(), HydraSDKConfig.newBuilder().build());
    }

    @Override
    protected void after() {
        // The rule waits for the stop to terminate, with success or error, before the server shuts
        // down, so the stop calls still reach a live server.
        await(kraken.vpn().stopVpn("test").test());
        server.stop();
    }

    /**
     * Terminated covers both completion and error. The same consumer is returned, so the caller
     * can chain its assertions on it.
     */
    public static <T extends BaseTestConsumer<?, ?>> T await(T consumer) {
        until(() -> consumer.isTerminated());
        return consumer;
    }

    /** Runs the main looper until the condition holds, for the stand-ins' own threads. */
    public static void until(BooleanSupplier condition) {
        // The wait is capped at 15000 ms of wall time. Because the loop is a do-while, the
        // condition is checked at least once, after one idle of the looper.
        long end = System.currentTimeMillis() + 15000;
        do {
            // Idling runs whatever is queued on the main looper, such as callbacks posted from
            // other threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // A 10 ms pause between polls gives the other threads time to post work. At most
                // about 1500 polls fit in the 15 s window.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the test as a failure and keeps the interrupt as its cause.
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** The user allows the VPN, and the system binds the SDK's VPN service when the app asks. */
    public static void bindVpnService(Application app) {
        // In Android, VpnService.prepare returning null means the user has already consented. The
        // shadow is made to answer that way.
        ShadowVpnService.setPrepareResult(null);
        // setupService creates the service and runs its onCreate before the binder is taken.
        SdkVpnService service = Robolectric.setupService(SdkVpnService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SdkVpnService.class),
                service.onBind(new Intent()));
    }

    /**
     * The method goes through every field declared on HydraSdk. It skips instance fields and
     * primitives other than boolean, so static int or long fields keep their values. Collections
     * and maps are emptied in place, which also works for final fields. Booleans are set to false.
     * An AtomicReference is set to Boolean.FALSE when the field is named isInPause, and to
     * ConnectionState.UNKNOWN otherwise. Any other non-final reference becomes null. A final field
     * of any other type is left as it is.
     */
    public static void resetStatics() throws Exception {
        for (Field field : HydraSdk.class.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) || field.getType().isPrimitive() && field.getType() != boolean.class) {
                continue;
            }
            // The fields may be private, so access is forced before they are read or written.
            field.setAccessible(true);
            Object value = field.get(null);
            if (value instanceof Collection) {
                ((Collection<?>) value).clear();
            } else if (value instanceof Map) {
                ((Map<?, ?>) value).clear();
            } else if (field.getType() == boolean.class) {
                field.setBoolean(null, false);
            } else if (value instanceof AtomicReference) {
                ((AtomicReference<Object>) value).set(field.getName().equals("isInPause") ? Boolean.FALSE : ConnectionState.UNKNOWN);
            } else if (!Modifier.isFinal(mod)) {
                field.set(null, null);
            }
        }
    }
}
