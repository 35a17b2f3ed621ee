package app.notification;

import com.anchorfree.kraken.vpn.VpnState;

import h.f0.d.j_2;

final class ConnectedStateFilter<T> implements f.b.b0.m_2<VpnState> {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    ConnectedStateFilter() {
    }

    @Override
    public final boolean a(VpnState vpnState) {
        j_2.b(vpnState, "it");
        // Only these two states pass. Every other state, including disconnecting ones, is dropped.
        return vpnState == VpnState.CONNECTED || vpnState == VpnState.CONNECTING;
    }
}
