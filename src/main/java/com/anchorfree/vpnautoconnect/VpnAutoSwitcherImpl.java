/*
 * Stores five auto-connect switches in Storage under prefixed keys, and reacts to network changes
 * that NetworkObserver pushes. The constructor subscribes once, and each change runs
 * onNetworkChanged. That method picks the switch for the current network type. It then either sets
 * the VPN toggle on through ConnectionStorage with the source "auto_connect", or, on type 1, emits
 * the change intent on one of two relays. startVpnOnBoot checks the boot switch the same way and
 * uses the source "boot". The relays do not replay, so a subscriber gets only the intents
 * published after it subscribes.
 */
package com.anchorfree.vpnautoconnect;

import android.content.Intent;

import app.connection.storage.ConnectionStorage;
import app.network.NetworkObserver;
import app.storage.Storage;
import app.vpn.VpnPermissionChecker;

import com.anchorfree.architecture.vpn.VpnAutoSwitcher;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collections;

/**
 * Keeps the auto-connect settings in Storage (defaults from DefaultToggleStates) and watches the
 * network: on a network of a type whose switch is on it turns the VPN on, when it may; an
 * unprotected Wi-Fi is reported as a risk instead, high when open, low when secured.
 */
public final class VpnAutoSwitcherImpl implements VpnAutoSwitcher {
    /**
     * Shared prefix of all five Storage keys; changing it moves every switch to a new key, so
     * values saved under the old keys are no longer read.
     */
    private static final String KEY = "com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.";
    private static final String TURN_ON_IF_UNSECURED_WIFI = KEY + "turn_on_if_unsecured_wifi";
    private static final String TURN_ON_IF_SECURED_WIFI = KEY + "turn_on_if_secured_wifi";
    private static final String TURN_ON_IF_MOBILE_NETWORK = KEY + "turn_on_if_mobile_network";
    /**
     * Package-visible, unlike the other keys, so code in this package can refer to the boot switch
     * key.
     */
    static final String START_ON_BOOT = KEY + "start_on_boot";
    private static final String TURN_OFF_WHILE_SLEEP = KEY + "turn_off_while_sleep";

    private final Storage storage;
    private final NetworkObserver networkObserver;
    private final ConnectionStorage connectionStorage;
    private final VpnPermissionChecker vpnPermissionChecker;
    private final DefaultToggleStates defaultToggleStates;
    /**
     * Receives the change intent when type 1 is not secured Wi-Fi and the VPN was not turned on; a
     * PublishRelay never completes or errors, so subscribers stay attached.
     */
    private final PublishRelay<Intent> highRisk = PublishRelay.create();
    /**
     * Receives the change intent when type 1 is secured Wi-Fi and the VPN was not turned on.
     */
    private final PublishRelay<Intent> lowRisk = PublishRelay.create();

    public VpnAutoSwitcherImpl(Storage storage, NetworkObserver networkObserver,
            ConnectionStorage connectionStorage, VpnPermissionChecker vpnPermissionChecker,
            DefaultToggleStates defaultToggleStates) {
        this.storage = storage;
        this.networkObserver = networkObserver;
        this.connectionStorage = connectionStorage;
        this.vpnPermissionChecker = vpnPermissionChecker;
        this.defaultToggleStates = defaultToggleStates;
        // Lives as long as the app: the graph keeps one instance.
        networkObserver.observeNetworkChanges().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object intent) {
                // Each emission is cast to Intent, so an item of another type fails here with
                // ClassCastException.
                onNetworkChanged((Intent) intent);
            }
        });
    }

    /**
     * Trace: type 1, secured, secured switch off gives lowRisk; type 1, unsecured, switch on but
     * no VPN permission gives highRisk; type 0 with the mobile switch on and permission turns the
     * toggle on. Types other than 0 and 1 are ignored, and type 0 never emits a risk.
     */
    private void onNetworkChanged(Intent intent) {
        int networkType = networkObserver.getNetworkType();
        if (networkType != 0 && networkType != 1) {
            return;
        }
        // isSecuredWifi is asked only for type 1, so type 0 is never counted as secured.
        boolean securedWifi = networkType == 1 && networkObserver.isSecuredWifi();
        boolean turnOn = networkType == 0 ? getTurnOnIfMobileNetwork()
                : securedWifi ? getTurnOnIfSecuredWifi() : getTurnOnIfUnsecuredWifi();
        // A missing VPN permission blocks turning on even when the switch is on; on type 1 the
        // change then falls through to a risk report.
        if (turnOn && vpnPermissionChecker.hasVpnPermission()) {
            connectionStorage.setVpnToggleOnWithSource(true, "auto_connect");
        } else if (networkType == 1) {
            (securedWifi ? lowRisk : highRisk).accept(intent);
        }
    }

    @Override
    public void startVpnOnBoot() {
        // Both the boot switch and the permission are needed; otherwise nothing happens and
        // nothing is reported.
        if (getStartOnBoot() && vpnPermissionChecker.hasVpnPermission()) {
            connectionStorage.setVpnToggleOnWithSource(true, "boot");
        }
    }

    @Override
    public Observable<Intent> observeHighRisk() {
        // Returns the live relay itself, so callers subscribe directly to it.
        return highRisk;
    }

    @Override
    public Observable<Intent> observeLowRisk() {
        return lowRisk;
    }

    @Override
    public boolean getTurnOnIfUnsecuredWifi() {
        // Each getter passes DefaultToggleStates' current value as the fallback for a key that
        // Storage does not hold yet.
        return storage.getValue(TURN_ON_IF_UNSECURED_WIFI, defaultToggleStates.getTurnOnIfUnsecuredWifi());
    }

    @Override
    public void setTurnOnIfUnsecuredWifi(boolean value) {
        // Each setter writes a one-entry map, so only its own key changes.
        storage.setValues(Collections.singletonMap(TURN_ON_IF_UNSECURED_WIFI, value));
    }

    @Override
    public boolean getTurnOnIfSecuredWifi() {
        return storage.getValue(TURN_ON_IF_SECURED_WIFI, defaultToggleStates.getTurnOnIfSecuredWifi());
    }

    @Override
    public void setTurnOnIfSecuredWifi(boolean value) {
        storage.setValues(Collections.singletonMap(TURN_ON_IF_SECURED_WIFI, value));
    }

    @Override
    public boolean getTurnOnIfMobileNetwork() {
        return storage.getValue(TURN_ON_IF_MOBILE_NETWORK, defaultToggleStates.getTurnOnIfMobileNetwork());
    }

    @Override
    public void setTurnOnIfMobileNetwork(boolean value) {
        storage.setValues(Collections.singletonMap(TURN_ON_IF_MOBILE_NETWORK, value));
    }

    @Override
    public boolean getStartOnBoot() {
        return storage.getValue(START_ON_BOOT, defaultToggleStates.getStartOnBoot());
    }

    @Override
    public void setStartOnBoot(boolean value) {
        storage.setValues(Collections.singletonMap(START_ON_BOOT, value));
    }

    @Override
    public boolean getTurnOffWhileSleep() {
        return storage.getValue(TURN_OFF_WHILE_SLEEP, defaultToggleStates.getTurnOffWhileSleep());
    }

    @Override
    public void setTurnOffWhileSleep(boolean value) {
        storage.setValues(Collections.singletonMap(TURN_OFF_WHILE_SLEEP, value));
    }
}
