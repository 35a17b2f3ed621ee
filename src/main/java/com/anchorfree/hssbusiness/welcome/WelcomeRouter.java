package com.anchorfree.hssbusiness.welcome;

import com.anchorfree.conductor.routing.RouterHost;
import app.storage.Storage;
import app.storage.StorageValueDelegate;

import h.f0.d.j_2;
import h.f0.d.m_2;
import h.f0.d.v;
import h.i0.l_2;

public final class WelcomeRouter {

    private final StorageValueDelegate welcomeShowedPreference;

    // Property references used by the delegated "welcomeShowed" property
    static final l_2[] properties;

    /**
     * properties[0] is the "welcomeShowed" property reference that the storage delegate expects.
     */
    private final void setWelcomeShowed(boolean welcomeShowed) {
        this.welcomeShowedPreference.setValue(this, properties[0], welcomeShowed);
    }

    public final void markWelcomeShown(RouterHost host) {
        // The flag is stored first, so it is saved even when host is null.
        this.setWelcomeShowed(true);
        if (host != null) {
            RouterHost.Companion.popToRoot$default(host, false, 1, null);
        }

    }

    public WelcomeRouter(Storage storage) {
        j_2.b(storage, "storage");
        // Persists under this key and reads false until first set.
        this.welcomeShowedPreference = Storage.Companion.booleanDelegate$default(storage, "com.anchorfree.hssbusiness.WELCOME_SHOWED", false, false, 4, null);
    }

    static {
        // Built once in the static block, so properties is ready before any instance writes the
        // flag.
        m_2 property = new m_2(v.a(WelcomeRouter.class), "welcomeShowed", "getWelcomeShowed()Z");
        properties = new l_2[]{v.a(property)};
    }
}
