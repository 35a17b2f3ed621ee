/*
 * Dagger factory for Moshi: create() always returns the one shared instance, and each get() calls
 * MoshiModule.provideMoshi(), so every call yields a newly built Moshi.
 */
package com.anchorfree.architecture.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiProvideFactory implements Factory<Moshi> {
    private static final MoshiProvideFactory INSTANCE = new MoshiProvideFactory();

    public static MoshiProvideFactory create() {
        return INSTANCE;
    }

    public static Moshi proxyProvideMoshi() {
        Moshi moshi = MoshiModule.provideMoshi();
        // Fails at once with an exception if the module yields null.
        Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method");
        return moshi;
    }

    @Override // javax.inject.Provider
    public Moshi get() {
        return proxyProvideMoshi();
    }
}
