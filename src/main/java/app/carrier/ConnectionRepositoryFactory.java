package app.carrier;

import app.storage.Storage;

import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;

import com.anchorfree.kraken.Kraken;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GarvaZaLocationsRepositoryImpl from four providers, passed in constructor order.
 */
public final class ConnectionRepositoryFactory implements Factory<GarvaZaLocationsRepositoryImpl> {
    private final Provider<Kraken> krakenProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<String> keyProvider;
    private final Provider<GarmeNexRepository> repositoryProvider;

    public ConnectionRepositoryFactory(Provider<Kraken> krakenProvider, Provider<Storage> storageProvider, Provider<String> keyProvider, Provider<GarmeNexRepository> repositoryProvider) {
        this.krakenProvider = krakenProvider;
        this.storageProvider = storageProvider;
        this.keyProvider = keyProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ConnectionRepositoryFactory create(Provider<Kraken> krakenProvider, Provider<Storage> storageProvider, Provider<String> keyProvider, Provider<GarmeNexRepository> repositoryProvider) {
        return new ConnectionRepositoryFactory(krakenProvider, storageProvider, keyProvider, repositoryProvider);
    }

    @Override
    public GarvaZaLocationsRepositoryImpl get() {
        // No caching here: every call asks each provider again and returns a new repository, so
        // providers decide whether instances are shared.
        return new GarvaZaLocationsRepositoryImpl((Kraken) this.krakenProvider.get(), (Storage) this.storageProvider.get(), (String) this.keyProvider.get(), (GarmeNexRepository) this.repositoryProvider.get());
    }
}
