/*
 * Supplies VpnPermissionChecker by taking the Application from its provider and passing it to
 * AppModule.vpnPermissionChecker on each get(), with a null check on the result.
 */
package com.anchorfree.hssbusiness.di;

import android.app.Application;

import app.vpn.VpnPermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnPermissionCheckerFactory implements Factory<VpnPermissionChecker> {
    private final AppModule module;

    /**
     * Unlike the Context-based factories, this one depends on the Application type itself.
     */
    private final Provider<Application> applicationProvider;

    public VpnPermissionCheckerFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public VpnPermissionChecker get() {
        return provideVpnPermissionChecker(module, applicationProvider.get());
    }

    public static VpnPermissionChecker provideVpnPermissionChecker(AppModule instance, Application application) {
        // A null checker from the module throws NullPointerException with the message shown
        // instead of being returned.
        return Preconditions.checkNotNull(instance.vpnPermissionChecker(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static VpnPermissionCheckerFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new VpnPermissionCheckerFactory(module, applicationProvider);
    }
}
