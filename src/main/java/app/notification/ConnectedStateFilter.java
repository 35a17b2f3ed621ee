/*
 * Shared stateless RxJava predicate that passes on VPN states that are connected or still
 * connecting.
 */
package app.notification;

import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.Intrinsics;

final class ConnectedStateFilter<T> implements io.reactivex.functions.Predicate<VpnState> {
    public static final ConnectedStateFilter INSTANCE = new ConnectedStateFilter();

    ConnectedStateFilter() {
    }

    @Override
    public final boolean test(VpnState vpnState) {
        Intrinsics.checkParameterIsNotNull(vpnState, "it");
        // Every other state is dropped, and a null state fails the Kotlin null check before the
        // comparison.
        return vpnState == VpnState.CONNECTED || vpnState == VpnState.CONNECTING;
    }
}
