package app.notification;

import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.VpnState;

import h.f0.d.j_2;

/**
 * Reduces a Status to its VpnState. The untyped apply casts and delegates, so a non-Status input
 * throws ClassCastException.
 */
final class VpnStateMapper<T, R> implements f.b.b0.k_2 {
    public static final VpnStateMapper INSTANCE = new VpnStateMapper();

    VpnStateMapper() {
    }

    public final VpnState apply(Status status) {
        j_2.b(status, "it");
        return status.state();
    }

    @Override
    public Object apply(Object obj) {
        return apply((Status) obj);
    }
}
