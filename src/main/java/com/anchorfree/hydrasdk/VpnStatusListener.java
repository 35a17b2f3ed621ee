/*
 * Bridges VPN event callbacks into an RxJava observable. Each state change becomes a Status
 * builder carrying the mapped state, and each VPN error becomes a builder with state ERROR plus
 * the exception.
 */
package com.anchorfree.hydrasdk;

import com.anchorfree.kraken.vpn.Status;
import com.anchorfree.kraken.vpn.VpnState;
import com.anchorfree.vpnsdk.callback.VpnEventListener;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.ConnectionState;

import io.reactivex.ObservableEmitter;

/**
 * Turns the SDK's VPN events into Status builders: each state, and ERROR with the exception.
 */
class VpnStatusListener implements VpnEventListener {
    private final ObservableEmitter<Status.Builder> emitter;

    VpnStatusListener(PartnerVpn vpn, ObservableEmitter<Status.Builder> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void vpnStateChanged(ConnectionState state) {
        emitter.onNext(Status.newBuilder().state(VpnMapper.toVpnState(state)));
    }

    @Override
    public void vpnError(VpnException e) {
        // Sent with onNext rather than onError, so the stream stays open and subscribers keep
        // getting later state changes.
        emitter.onNext(Status.newBuilder().state(VpnState.ERROR).vpnException(e));
    }
}
