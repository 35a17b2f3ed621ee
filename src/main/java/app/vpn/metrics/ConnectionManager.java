package app.vpn.metrics;

import android.content.Intent;

import io.reactivex.Observable;

/**
 * Reports the risky networks the device joins, with the connectivity broadcast of each join.
 * VpnAutoSwitcher is the full type behind it.
 */
public interface ConnectionManager {

    /**
     * Unsecured (open) Wi-Fi networks.
     */
    Observable<Intent> observeHighRisk();

    /**
     * Secured Wi-Fi networks.
     */
    Observable<Intent> observeLowRisk();
}
