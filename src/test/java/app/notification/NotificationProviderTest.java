/*
 * Wires NotificationProvider to a real VpnAutoSwitcherImpl, a faked Vpn whose connection status
 * comes from a PublishSubject, and a notification manager with its channels created. The tests
 * then join Wi-Fi networks under Robolectric and read the risk notification posted under id 777.
 * They cover the channel name and importance, posting on an open network, dismissal once the VPN
 * starts connecting, and the two preference flags that keep notifications off.
 */
package app.notification;

import static app.torrario.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.network.DeviceNetworkInfo;
import app.network.NetworkObserver;
import app.prefs.PreferencesStorage;
import app.vpn.VpnPermissionChecker;

import com.anchorfree.kraken.vpn.ConnectionAttemptId;
import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnautoconnect.DefaultToggleStatesKt;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl;
import com.anchorfree.vpnautoconnect.VpnAutoSwitcherImplTest;
import com.anchorfree.wifisecuritybusiness.R;

import io.reactivex.subjects.PublishSubject;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationProviderTest {
    /**
     * Wi-Fi capability strings: OPEN lists no encryption and leads to the high-risk notification,
     * while SECURED is the case the low-risk flag controls.
     */
    private static final String OPEN = "[ESS]";
    private static final String SECURED = "[WPA2-PSK-CCMP][ESS]";

    /**
     * The faked Vpn returns this subject from observeConnectionStatus, so each onNext acts as a
     * status change.
     */
    private final PublishSubject<Status> statuses = PublishSubject.create();
    private Application app;
    private PreferencesStorage storage;
    private NotificationManager notificationManager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        storage = new PreferencesStorage(app.getSharedPreferences("test", Context.MODE_PRIVATE));
        VpnAutoSwitcherImpl switcher = new VpnAutoSwitcherImpl(storage, new NetworkObserver(app, new DeviceNetworkInfo(app)),
                null, new VpnPermissionChecker(app), DefaultToggleStatesKt.defaultToggleStates());
        // With both auto turn-on toggles off, the risk notification is the only reaction the tests
        // check.
        switcher.setTurnOnIfUnsecuredWifi(false);
        switcher.setTurnOnIfSecuredWifi(false);
        Vpn vpn = fake(Vpn.class, "observeConnectionStatus", statuses);
        notificationManager = NotificationManagerFactory.provideNotificationManager(new NotificationChannelCreator(),
                new NotificationChannels(app.getResources()), app.getSystemService(NotificationManager.class));
        NotificationProvider provider = new NotificationProvider(new NotificationFactory(app), vpn, switcher, storage,
                notificationManager);
        // The three configs are for the auto-connect channel, high risk and low risk, in that
        // order; the auto-connect one has no message.
        provider.init(new NotificationProviderConfig(riskConfig(R.string.notification_channel_auto_connect_name, 0),
                riskConfig(R.string.notification_high_risk_title, R.string.notification_high_risk_message),
                riskConfig(R.string.notification_low_risk_title, R.string.notification_low_risk_message), null, 8, null));
    }

    private NotificationConfig riskConfig(int title, int message) {
        // A message id of 0 means the notification has no message text.
        return new NotificationConfig(app.getString(title), message == 0 ? null : app.getString(message),
                R.drawable.ic_notification_risk, R.drawable.ic_notification_small, R.color.notification_risk, null,
                "channel: Risk detection");
    }

    private Notification riskNotification() {
        // Reads the posted notification through the Robolectric shadow; it is null when nothing
        // was posted or the notification was cancelled.
        return shadowOf(notificationManager).getNotification(777);
    }

    private void joinWifi(String capabilities) {
        // Reuses the switcher tests' helper to make the device join a network of the given type
        // and capabilities.
        VpnAutoSwitcherImplTest.joinNetwork(app, ConnectivityManager.TYPE_WIFI, capabilities);
    }

    @Test
    public void highRiskNetworkPostsTheNotificationAndConnectingDismissesIt() {
        // The channel id passed in riskConfig is "channel: Risk detection", and the channel is
        // created with the name "Risk detection".
        assertEquals("Risk detection", notificationManager.getNotificationChannel("channel: Risk detection").getName());

        joinWifi(OPEN);
        Notification notification = riskNotification();
        assertNotNull(notification);
        assertEquals("Unsecured Wi-Fi network", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("channel: Risk detection", notification.getChannelId());

        // A CONNECTING status on its own cancels the notification. The other fields are filled
        // only because the builder takes them.
        statuses.onNext(Status.newBuilder().state(VpnState.CONNECTING)
                .connectionAttemptId(ConnectionAttemptId.create("", 0)).protocol("").sessionId("").build());
        assertNull(riskNotification());
    }

    @Test
    public void autoConnectChannelLetsItsNotificationsShow() {
        // A channel at IMPORTANCE_NONE would hide its notifications, so the auto-connect channel
        // must be created above that level.
        assertNotEquals(NotificationManager.IMPORTANCE_NONE,
                notificationManager.getNotificationChannel("channel: Auto Connect").getImportance());
    }

    @Test
    public void settingsFlagsKeepTheNotificationOff() {
        // With the low-risk flag off, a secured network posts nothing but an open network still
        // posts.
        storage.setValues(Collections.singletonMap(
                "com.anchorfree.notifications.NotificationProvider.show_low_risk_notification", false));
        joinWifi(SECURED);
        assertNull(riskNotification());
        joinWifi(OPEN);
        assertNotNull(riskNotification());

        storage.setValues(Collections.singletonMap(
                "com.anchorfree.notifications.NotificationProvider.show_notifications", false));
        // The change to show_notifications is handled on the main looper, so idling it cancels the
        // posted notification; after that an open network posts nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(riskNotification());
        joinWifi(OPEN);
        assertNull(riskNotification());
    }
}
