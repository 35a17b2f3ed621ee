package com.anchorfree.hydrasdk;

import android.os.Parcelable;

import com.anchorfree.vpnsdk.callback.AbstractParcelableConsumer;

import io.reactivex.ObservableEmitter;

/**
 * Passes each accepted state to observer.onNext unchanged. clazz goes only to the superclass
 * constructor.
 */
class ParcelableCallback extends AbstractParcelableConsumer {
    final ObservableEmitter observer;

    ParcelableCallback(PartnerVpn vpn, Class clazz, ObservableEmitter observer) {
        super(clazz);
        this.observer = observer;
    }

    @Override
    public void accept(Parcelable state) {
        observer.onNext(state);
    }
}
