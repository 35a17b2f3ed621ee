/*
 * Supplies VpnConfig by resolving a Context and passing it to AppModule.vpnConfig on each get(),
 * checking the result for null.
 */
package com.anchorfree.hssbusiness.di;

import android.content.Context;

import com.anchorfree.vpnsdk.config.VpnConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnConfigFactory implements Factory<VpnConfig> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public VpnConfigFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public VpnConfig get() {
        return provideVpnConfig(module, contextProvider.get());
    }

    /**
     * Usable without a factory instance; a null VpnConfig throws NullPointerException with the
     * message shown instead of being injected.
     */
    public static VpnConfig provideVpnConfig(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.vpnConfig(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor.
     */
    public static VpnConfigFactory create(AppModule module, Provider<Context> contextProvider) {
        return new VpnConfigFactory(module, contextProvider);
    }
}
