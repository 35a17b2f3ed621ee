/*
 * Robolectric tests for VpnAutoSwitcherImpl, built from real preference storage, a NetworkObserver
 * and a permission checker. ConnectionStorage is a proxy that records the source of each turn-on
 * call. joinNetwork makes the Robolectric shadows report a connected network and broadcasts the
 * change. The tests compare the recorded sources after network changes and after a boot broadcast.
 * BootApp is the test's Application and injects the switcher into AutoConnectOnBootService. That
 * only works because setUp stores the switcher on the app before any boot service is created.
 */
package com.anchorfree.vpnautoconnect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.connection.storage.ConnectionStorage;
import app.network.DeviceNetworkInfo;
import app.network.NetworkObserver;
import app.prefs.PreferencesStorage;
import app.vpn.VpnPermissionChecker;

import dagger.android.AndroidInjector;
import dagger.android.HasAndroidInjector;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
@Config(application = VpnAutoSwitcherImplTest.BootApp.class)
public class VpnAutoSwitcherImplTest {

    /** Hands the boot service to the program's own members injector, as the graph does. */
    public static final class BootApp extends Application implements HasAndroidInjector {
        /**
         * This field is null until setUp assigns it. The injector reads it at injection time, not
         * when the injector is created.
         */
        VpnAutoSwitcherImpl switcher;

        @Override
        public AndroidInjector<Object> androidInjector() {
            // Every object passed in is cast to AutoConnectOnBootService. Injecting any other type
            // fails with ClassCastException.
            return service -> AutoConnectOnBootService_MembersInjector.injectAutoSwitcher(
                    (AutoConnectOnBootService) service, switcher);
        }
    }


    /**
     * One entry is added per turn-on call, holding the source string. Calls that turn the VPN off
     * leave no entry.
     */
    private final List<String> toggles = new ArrayList<>();
    private BootApp app;
    private PreferencesStorage storage;
    private VpnAutoSwitcherImpl switcher;

    @Before
    public void setUp() {
        app = (BootApp) RuntimeEnvironment.getApplication();
        ShadowVpnService.setPrepareResult(null); // the user has allowed the VPN
        storage = new PreferencesStorage(app.getSharedPreferences("test", Context.MODE_PRIVATE));
        // Every ConnectionStorage method returns null. A call is recorded only when it is
        // setVpnToggleOnWithSource and its first argument is true.
        ConnectionStorage connectionStorage = (ConnectionStorage) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ConnectionStorage.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setVpnToggleOnWithSource") && (Boolean) args[0]) {
                        toggles.add((String) args[1]);
                    }
                    return null;
                });
        switcher = new VpnAutoSwitcherImpl(storage, new NetworkObserver(app, new DeviceNetworkInfo(app)),
                connectionStorage, new VpnPermissionChecker(app), DefaultToggleStatesKt.defaultToggleStates());
        // This must happen in setUp, before any test builds AutoConnectOnBootService, because that
        // service's injection reads this field.
        app.switcher = switcher;
    }

    /** Makes the platform report a connected network of the given type, then broadcasts the change. */
    public static void joinNetwork(Context context, int type, String wifiCapabilities) {
        // The arguments are: detailed state CONNECTED, the given type, subtype 0, available, and
        // state CONNECTED.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(network);
        // The network is set both as the active one and under its type, so a lookup by either
        // route finds the same connected network.
        shadowOf(connectivityManager).setNetworkInfo(type, network);
        WifiManager wifiManager = context.getSystemService(WifiManager.class);
        // The connection and the single scan result share the name "cafe", so a lookup of the
        // current network's scan entry finds the one carrying the given capabilities.
        shadowOf(wifiManager).setConnectionInfo(new WifiInfo.Builder().setSsid("cafe".getBytes()).build());
        ScanResult scanResult = new ScanResult();
        scanResult.SSID = "cafe";
        scanResult.capabilities = wifiCapabilities;
        shadowOf(wifiManager).setScanResults(Collections.singletonList(scanResult));
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast, so receivers have run by the time this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void networkOfSwitchedOnTypeTurnsVpnOnAndSwitchedOffTypeDoesNot() {
        switcher.setTurnOnIfMobileNetwork(false);
        joinNetwork(app, ConnectivityManager.TYPE_MOBILE, "");
        // With mobile switched off, joining a mobile network records no turn-on call.
        assertEquals(Collections.emptyList(), toggles);

        joinNetwork(app, ConnectivityManager.TYPE_WIFI, "[WPA2-PSK-CCMP][ESS]");
        // Exactly one turn-on is recorded, with source auto_connect, after joining a WPA2 Wi-Fi
        // network.
        assertEquals(Collections.singletonList("auto_connect"), toggles);
    }

    @Test
    public void bootStartsTheVpnWhenTheSettingSaysSo() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        // The intent is whatever the boot broadcast's receivers asked to start. It is reused below
        // to build the service twice.
        Intent started = shadowOf(app).getNextStartedService();
        // Building the service runs onCreate, which is where BootApp's injector hands it the
        // switcher. startCommand then delivers the intent with start id 1.
        Robolectric.buildService(AutoConnectOnBootService.class, started).create().startCommand(0, 1);
        assertEquals(Collections.singletonList("boot"), toggles);

        // Turning START_ON_BOOT off and starting the service again, with start id 2, must add
        // nothing: the list still holds the single boot entry.
        storage.setValues(Collections.singletonMap(VpnAutoSwitcherImpl.START_ON_BOOT, false));
        Robolectric.buildService(AutoConnectOnBootService.class, started).create().startCommand(0, 2);
        assertEquals(Collections.singletonList("boot"), toggles);
    }
}
