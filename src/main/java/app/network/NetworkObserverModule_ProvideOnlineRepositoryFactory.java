package app.network;

import architecture.repositories.OnlineRepository;

import d.d.Factory;
import d.d.Preconditions;

public final class NetworkObserverModule_ProvideOnlineRepositoryFactory implements Factory<OnlineRepository> {
    public static OnlineRepository provideOnlineRepository(NetworkObserverModule instance, OnlineRepositoryOnNetworkObserver onlineRepositoryOnNetworkObserver) {
        // The module returns its input unchanged, so its result is dropped and the argument is
        // checked and returned.
        instance.provideOnlineRepository(onlineRepositoryOnNetworkObserver);
        Preconditions.checkNotNull(onlineRepositoryOnNetworkObserver, "Cannot return null from a non-@Nullable @Provides method");
        return onlineRepositoryOnNetworkObserver;
    }
}
