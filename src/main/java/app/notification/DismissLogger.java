/*
 * Shared stateless RxJava consumer that writes a fixed debug line each time a VPN state passes
 * through, without reading the state.
 */
package app.notification;

import app.logging.Logger;

import com.anchorfree.kraken.vpn.VpnState;

final class DismissLogger<T> implements io.reactivex.functions.Consumer<VpnState> {
    public static final DismissLogger INSTANCE = new DismissLogger();

    DismissLogger() {
    }

    @Override
    public final void accept(VpnState vpnState) {
        Logger.debug("On dismiss off notification");
    }
}
