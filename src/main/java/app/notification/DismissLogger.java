package app.notification;

import app.log.Logger;

import com.anchorfree.kraken.vpn.VpnState;

/**
 * Logs just before the state notification is dismissed. The state value itself is ignored.
 */
final class DismissLogger<T> implements f.b.b0.f_2<VpnState> {
    public static final DismissLogger INSTANCE = new DismissLogger();

    DismissLogger() {
    }

    @Override
    public final void a(VpnState vpnState) {
        Logger.log("On dismiss off notification", new Object[0]);
    }
}
