package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;

import io.reactivex.SingleEmitter;

/**
 * Bridges a ResultCallback to subscriber. Each outcome is forwarded only while subscriber.isDisposed()
 * returns false; otherwise it is dropped.
 */
class GuardedCallback implements ResultCallback<VpnSession> {
    final SingleEmitter subscriber;

    GuardedCallback(PartnerVpn vpn, SingleEmitter subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onError(final VpnException error) {
        if (!subscriber.isDisposed()) {
            subscriber.onError(error);
        }
    }

    @Override
    public void onResult(final VpnSession res) {
        if (!subscriber.isDisposed()) {
            subscriber.onSuccess(res);
        }
    }
}
