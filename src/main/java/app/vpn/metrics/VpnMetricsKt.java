package app.vpn.metrics;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class VpnMetricsKt {
    /**
     * Both streams read a fixed metric key string from the given source; changing a key changes
     * which metric is observed.
     */
    public static final Observable<Integer> connectionSuccessCountStream(VpnMetricsSource $this$connectionSuccessCountStream) {
        Intrinsics.checkParameterIsNotNull($this$connectionSuccessCountStream, "$this$connectionSuccessCountStream");
        return $this$connectionSuccessCountStream.stream("com.anchorfree.architecture.vpn.VpnMetrics.connection_success_count");
    }

    public static final Observable<Integer> disconnectCountStream(VpnMetricsSource $this$disconnectCountStream) {
        Intrinsics.checkParameterIsNotNull($this$disconnectCountStream, "$this$disconnectCountStream");
        return $this$disconnectCountStream.stream("com.anchorfree.architecture.vpn.VpnMetrics.disconnect_count");
    }
}
