/*
 * Builds a new GarmeNexRepository on every get() call by reading one value from each of four
 * providers and passing them to its constructor. The providers are stored at construction but only
 * read inside get(), so every repository built receives fresh values. create() is a static wrapper
 * around the constructor.
 */
package app.carrier;

import app.storage.Storage;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.kraken.client.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies GarmeNexRepository instances built from the four providers below.
 */
public final class GarmeNexRepositoryFactory implements Factory<GarmeNexRepository> {
    private final Provider<ClientApi> clientApiProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<JsonAdapterFactory> jsonAdapterFactoryProvider;
    private final Provider<String> defaultCountryCodeProvider;

    public GarmeNexRepositoryFactory(Provider<ClientApi> clientApiProvider, Provider<Storage> storageProvider, Provider<JsonAdapterFactory> jsonAdapterFactoryProvider, Provider<String> defaultCountryCodeProvider) {
        this.clientApiProvider = clientApiProvider;
        this.storageProvider = storageProvider;
        this.jsonAdapterFactoryProvider = jsonAdapterFactoryProvider;
        this.defaultCountryCodeProvider = defaultCountryCodeProvider;
    }

    public static GarmeNexRepositoryFactory create(Provider<ClientApi> clientApiProvider, Provider<Storage> storageProvider, Provider<JsonAdapterFactory> jsonAdapterFactoryProvider, Provider<String> defaultCountryCodeProvider) {
        return new GarmeNexRepositoryFactory(clientApiProvider, storageProvider, jsonAdapterFactoryProvider, defaultCountryCodeProvider);
    }

    @Override
    public GarmeNexRepository get() {
        // Arguments follow the repository constructor's order: client API, storage, JSON adapter
        // factory, then default country code. A null from any provider makes that constructor's
        // parameter checks throw.
        return new GarmeNexRepository(this.clientApiProvider.get(), this.storageProvider.get(), this.jsonAdapterFactoryProvider.get(), this.defaultCountryCodeProvider.get());
    }
}
