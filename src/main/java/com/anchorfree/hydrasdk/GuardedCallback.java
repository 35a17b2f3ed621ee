package com.anchorfree.hydrasdk;

import com.anchorfree.vpnsdk.callback.ResultCallback;
import com.anchorfree.vpnsdk.exception.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VpnSession;

import f.b.u;

/**
 * Bridges a ResultCallback to subscriber. Each outcome is forwarded only while subscriber.a()
 * returns false; otherwise it is dropped.
 */
class GuardedCallback implements ResultCallback<VpnSession> {
    final u subscriber;

    GuardedCallback(PartnerVpn hydra, u subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onError(final VpnException error) {
        if (!subscriber.a()) {
            subscriber.a(error);
        }
    }

    @Override
    public void onResult(final VpnSession res) {
        if (!subscriber.a()) {
            subscriber.a(res);
        }
    }
}
