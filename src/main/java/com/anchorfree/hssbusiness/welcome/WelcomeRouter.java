/*
 * Stores a persistent flag recording that the welcome screen was seen, and sends navigation back
 * to the root once it is set. The flag is read and written through a storage-backed delegate that
 * takes the one property reference built in the static block. markWelcomeShown sets the flag
 * before it navigates, so the flag is saved even when no host is given.
 */
package com.anchorfree.hssbusiness.welcome;

import app.conductor.routing.RouterHost;
import app.storage.Storage;
import app.storage.StorageValueDelegate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeRouter {

    private final StorageValueDelegate welcomeShowedPreference;

    // Property references used by the delegated "welcomeShowed" property
    static final KProperty[] properties;

    public final boolean getWelcomeShowed() {
        return (Boolean) this.welcomeShowedPreference.getValue(this, properties[0]);
    }

    private final void setWelcomeShowed(boolean welcomeShowed) {
        this.welcomeShowedPreference.setValue(this, properties[0], welcomeShowed);
    }

    public final void markWelcomeShown(RouterHost host) {
        this.setWelcomeShowed(true);
        // A null host still leaves the flag set to true; only the pop to root is skipped.
        if (host != null) {
            host.popToRoot(true);
        }

    }

    public WelcomeRouter(Storage storage) {
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        // The flag is stored under a fixed key and reads as false until it has been written once.
        this.welcomeShowedPreference = Storage.DefaultImpls.booleanValue$default(storage, "com.anchorfree.hssbusiness.WELCOME_SHOWED", false, false, 4, null);
    }

    static {
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeRouter.class), "welcomeShowed", "getWelcomeShowed()Z");
        properties = new KProperty[]{Reflection.mutableProperty1(property)};
    }
}
