/*
 * A Dagger factory for the locations repository: the constructor or create stores four providers
 * without calling them, and each get call reads all four and passes their values to the
 * repository's constructor. Nothing is resolved until get runs, so a provider that fails only
 * fails then.
 */
package app.carrier;

import app.storage.Storage;

import com.anchorfree.serverlocationrepository.GarvaZaLocationsRepositoryImpl;

import com.anchorfree.kraken.Kraken;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GarvaZaLocationsRepositoryImpl from four providers, passed in constructor order.
 */
public final class GarvaZaLocationsRepositoryFactory implements Factory<GarvaZaLocationsRepositoryImpl> {
    private final Provider<Kraken> krakenProvider;
    private final Provider<Storage> storageProvider;
    private final Provider<String> defaultCountryCodeProvider;
    private final Provider<GarmeNexRepository> repositoryProvider;

    /**
     * Keeps the providers as given; none of them is called here, so building the factory has no
     * side effects and needs no dependency ready yet.
     */
    public GarvaZaLocationsRepositoryFactory(Provider<Kraken> krakenProvider, Provider<Storage> storageProvider, Provider<String> defaultCountryCodeProvider, Provider<GarmeNexRepository> repositoryProvider) {
        this.krakenProvider = krakenProvider;
        this.storageProvider = storageProvider;
        this.defaultCountryCodeProvider = defaultCountryCodeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * A static entry that gives the same result as calling the constructor, with the arguments in
     * the same order.
     */
    public static GarvaZaLocationsRepositoryFactory create(Provider<Kraken> krakenProvider, Provider<Storage> storageProvider, Provider<String> defaultCountryCodeProvider, Provider<GarmeNexRepository> repositoryProvider) {
        return new GarvaZaLocationsRepositoryFactory(krakenProvider, storageProvider, defaultCountryCodeProvider, repositoryProvider);
    }

    @Override
    public GarvaZaLocationsRepositoryImpl get() {
        // No caching here: every call asks each provider again and returns a new repository, so
        // providers decide whether instances are shared.
        return new GarvaZaLocationsRepositoryImpl(this.krakenProvider.get(), this.storageProvider.get(), this.defaultCountryCodeProvider.get(), this.repositoryProvider.get());
    }
}
