/*
 * Dagger factory that hands out the observer-backed repository as the OnlineRepository, routing it
 * through the module's provides method.
 */
package app.network;

import architecture.repositories.OnlineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkObserverModule_ProvideOnlineRepositoryFactory implements Factory<OnlineRepository> {
    private final NetworkObserverModule module;
    private final Provider<OnlineRepositoryOnNetworkObserver> repositoryProvider;

    public NetworkObserverModule_ProvideOnlineRepositoryFactory(NetworkObserverModule module, Provider<OnlineRepositoryOnNetworkObserver> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public OnlineRepository get() {
        // Each get asks the repository provider for an instance, so whether instances are shared
        // depends on that provider.
        return provideOnlineRepository(this.module, this.repositoryProvider.get());
    }

    public static OnlineRepository provideOnlineRepository(NetworkObserverModule instance, OnlineRepositoryOnNetworkObserver onlineRepositoryOnNetworkObserver) {
        // The module's return value is discarded. The argument itself is null-checked and
        // returned, which is the same object because the module returns its parameter unchanged.
        instance.provideOnlineRepository(onlineRepositoryOnNetworkObserver);
        Preconditions.checkNotNull(onlineRepositoryOnNetworkObserver, "Cannot return null from a non-@Nullable @Provides method");
        return onlineRepositoryOnNetworkObserver;
    }
}
