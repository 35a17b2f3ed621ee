/*
 * Supplies the network observer, backed by a device-reading info provider, and exposes the
 * observer-based online repository under the OnlineRepository interface.
 */
package app.network;

import android.content.Context;

import architecture.repositories.OnlineRepository;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkObserverModule {
    public final OnlineRepository provideOnlineRepository(OnlineRepositoryOnNetworkObserver repository) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        return repository;
    }

    public final NetworkObserver provideNetworkObserver(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Each call builds a new observer, which registers its own connectivity receiver on the
        // given context.
        return new NetworkObserver(context, new DeviceNetworkInfo(context));
    }
}
