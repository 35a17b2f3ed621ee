/*
 * Helpers that ask a VpnMetricsSource for integer streams by fixed metric names, one counting
 * successful connections and one counting disconnects.
 */
package app.vpn.metrics;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class VpnMetricsKt {
    public static final Observable<Integer> connectionSuccessCountStream(VpnMetricsSource source) {
        // A null source fails here, before any stream lookup.
        Intrinsics.checkParameterIsNotNull(source, "$this$connectionSuccessCountStream");
        return source.stream("com.anchorfree.architecture.vpn.VpnMetrics.connection_success_count");
    }

    public static final Observable<Integer> disconnectCountStream(VpnMetricsSource source) {
        Intrinsics.checkParameterIsNotNull(source, "$this$disconnectCountStream");
        return source.stream("com.anchorfree.architecture.vpn.VpnMetrics.disconnect_count");
    }
}
