/*
 * Static factory that builds a LocationsPresenter from its six dependencies, passing them to the
 * constructor in the same order; the constructor throws if any of them is null.
 */
package garmenex;

import architecture.repositories.SelectedLocationRepository;
import architecture.repositories.ServerLocationFilter;
import architecture.repositories.ServerLocationsSource;
import architecture.repositories.UserAccountRepository;
import app.connection.storage.ConnectionStorage;
import userlocationrepository.UserCountryRepository;


public final class LocationsPresenterFactory {
    /**
     * The six parameter types all differ, so passing them in the wrong order fails to compile.
     */
    public static LocationsPresenter newInstance(ServerLocationsSource fenviMexRepository, SelectedLocationRepository currentLocationRepository, ServerLocationFilter searchableLocationsRepository, ConnectionStorage connectionStorage, UserAccountRepository userAccountRepository, UserCountryRepository userCountryRepository) {
        return new LocationsPresenter(fenviMexRepository, currentLocationRepository, searchableLocationsRepository, connectionStorage, userAccountRepository, userCountryRepository);
    }
}
