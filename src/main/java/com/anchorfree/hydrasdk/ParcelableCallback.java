package com.anchorfree.hydrasdk;

import android.os.Parcelable;

import com.anchorfree.vpnsdk.callback.AbstractParcelableConsumer;

import f.b.n_2;

/**
 * Passes each accepted state to observer.b unchanged. clazz goes only to the superclass
 * constructor.
 */
class ParcelableCallback extends AbstractParcelableConsumer {
    final n_2 observer;

    ParcelableCallback(PartnerVpn hydra, Class clazz, n_2 observer) {
        super(clazz);
        this.observer = observer;
    }

    @Override
    public void accept(Parcelable state) {
        observer.b(state);
    }
}
