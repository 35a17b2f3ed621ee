/*
 * Dagger factory that builds a NetworkObserver by passing the context from its provider to the
 * module's provides method.
 */
package app.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkObserverModule_ProvideNetworkObserverFactory implements Factory<NetworkObserver> {
    private final NetworkObserverModule module;
    private final Provider<Context> contextProvider;

    public NetworkObserverModule_ProvideNetworkObserverFactory(NetworkObserverModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static NetworkObserver provideNetworkObserver(NetworkObserverModule instance, Context context) {
        NetworkObserver provideNetworkObserver = instance.provideNetworkObserver(context);
        // A null from the module fails here with this message, so it never reaches an injection
        // site.
        Preconditions.checkNotNull(provideNetworkObserver, "Cannot return null from a non-@Nullable @Provides method");
        return provideNetworkObserver;
    }

    public static NetworkObserverModule_ProvideNetworkObserverFactory create(NetworkObserverModule module, Provider<Context> contextProvider) {
        return new NetworkObserverModule_ProvideNetworkObserverFactory(module, contextProvider);
    }

    @Override
    public NetworkObserver get() {
        // The context is resolved and the module called on every get, so each call yields a new
        // observer that registers another receiver.
        return provideNetworkObserver(this.module, this.contextProvider.get());
    }
}
