/*
 * Dagger factory for MoshiBound: it keeps a Moshi provider and, on each get() call, asks that
 * provider for a Moshi and wraps it in a new MoshiBound.
 */
package com.anchorfree.architecture.data;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoshiBoundFactory implements Factory<MoshiBound> {
    private final Provider<Moshi> moshiProvider;

    public MoshiBoundFactory(Provider<Moshi> moshiProvider) {
        this.moshiProvider = moshiProvider;
    }

    public static MoshiBoundFactory create(Provider<Moshi> moshiProvider) {
        return new MoshiBoundFactory(moshiProvider);
    }

    @Override // javax.inject.Provider
    public MoshiBound get() {
        return new MoshiBound(this.moshiProvider.get());
    }
}
