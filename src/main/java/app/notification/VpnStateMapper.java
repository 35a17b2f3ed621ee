/*
 * Raw-typed RxJava function that pulls the VpnState out of each Status passed through it.
 */
package app.notification;

import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.Intrinsics;

final class VpnStateMapper<T, R> implements io.reactivex.functions.Function {
    public static final VpnStateMapper INSTANCE = new VpnStateMapper();

    VpnStateMapper() {
    }

    public final VpnState apply(Status status) {
        Intrinsics.checkParameterIsNotNull(status, "it");
        return status.state();
    }

    @Override
    public Object apply(Object obj) {
        return apply((Status) obj);
    }
}
