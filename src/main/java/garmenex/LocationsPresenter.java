package garmenex;

import app.base.BasePresenter;
import architecture.repositories.SelectedLocationRepository;
import architecture.repositories.ServerLocationFilter;
import architecture.repositories.ServerLocationsSource;
import architecture.repositories.UserAccountRepository;
import app.connection.storage.ConnectionStorage;
import userlocationrepository.UserCountryRepository;

import f.b.b0.a_2;
import f.b.b0.k_2;
import f.b.b_2;
import f.b.f_2;
import f.b.m_2;

import h.f0.d.j_2;

/**
 * Turns UI events into LocationsUiData: load events produce location data, location changes store
 * the choice and then start the VPN, and failures become ERROR data.
 */
public final class LocationsPresenter extends BasePresenter<LocationsUiEvent, LocationsUiData> {

    final ServerLocationsSource fenviMexRepository;
    final SelectedLocationRepository currentLocationRepository;
    final ServerLocationFilter searchableLocationsRepository;
    final ConnectionStorage connectionStorage;
    final UserAccountRepository userAccountRepository;
    final UserCountryRepository userCountryRepository;

    public LocationsPresenter(final ServerLocationsSource fenviMexRepository, final SelectedLocationRepository currentLocationRepository, final ServerLocationFilter searchableLocationsRepository, final ConnectionStorage connectionStorage, final UserAccountRepository userAccountRepository, final UserCountryRepository userCountryRepository) {
        super(null, 1, null);
        j_2.b(fenviMexRepository, "fenviMexRepository");
        j_2.b(currentLocationRepository, "currentLocationRepository");
        j_2.b(searchableLocationsRepository, "searchableLocationsRepository");
        j_2.b(connectionStorage, "connectionStorage");
        j_2.b(userAccountRepository, "userAccountRepository");
        j_2.b(userCountryRepository, "userCountryRepository");
        this.fenviMexRepository = fenviMexRepository;
        this.currentLocationRepository = currentLocationRepository;
        this.searchableLocationsRepository = searchableLocationsRepository;
        this.connectionStorage = connectionStorage;
        this.userAccountRepository = userAccountRepository;
        this.userCountryRepository = userCountryRepository;
    }

    @Override
    protected m_2<LocationsUiData> transform(m_2<LocationsUiEvent> upstream) {
        j_2.b(upstream, "upstream");
        // The elite flag is derived on every account change and reaches LocationsCombiner as
        // isUserPremium.
        m_2 isElite = userAccountRepository.observeChanges().i(EliteUserFilter.INSTANCE);
        j_2.a(isElite, "userAccountRepository.ob\u2026      .map { it.isElite }");
        m_2<String> userCountryIso = userCountryRepository.getUserCountryIso();
        m_2 searchQuery = upstream.b(LocationsUiEvent.SearchLocationUiEvent.class).i(SearchQueryMapper.INSTANCE);
        j_2.a(searchQuery, "upstream.ofType(SearchLo\u2026        .map { it.query }");
        // One supplier per transform call, so every load event reuses the same search, country and
        // elite streams.
        final LocationsDataSupplier dataSupplier = new LocationsDataSupplier(this, searchQuery, userCountryIso, isElite);
        // Each load event goes through LoadLocationsMapper, which builds a new combined stream via
        // dataSupplier.invoke(); LoadLocationsUiEvent.INSTANCE is the single shared load event.
        m_2 observable = upstream.b(LocationsUiEvent.LoadLocationsUiEvent.class).d(LocationsUiEvent.LoadLocationsUiEvent.INSTANCE).m(new LoadLocationsMapper(dataSupplier));
        j_2.a(observable, "upstream.ofType(LoadLoca\u2026hMap { dataObservable() }");
        b_2 observable2 = upstream.b(LocationsUiEvent.LocationChangedUiEvent.class).n(new k_2<LocationsUiEvent.LocationChangedUiEvent, f_2>() {
            @Override
            public final b_2 apply(LocationsUiEvent.LocationChangedUiEvent event) {
                j_2.b(event, "it");
                // The selection is stored through setSelectedLocation, and that result is chained
                // with tryStartVpn().
                return currentLocationRepository.setSelectedLocation(event.getLocation()).a(tryStartVpn());
            }
        });
        j_2.a(observable2, "upstream\n            .of\u2026StartVpn())\n            }");
        // LoadErrorStateMapper turns any Throwable here into ERROR data that carries it.
        m_2 observable3 = observable.b(observable2).k(LoadErrorStateMapper.INSTANCE);
        j_2.a(observable3, "loadLocationsStream\n    \u2026(t = it, state = ERROR) }");
        return observable3;
    }

    /**
     * Only builds the action: startVpn runs when the returned completable's action runs, never
     * during this call.
     */
    private b_2 tryStartVpn() {
        b_2 completable = b_2.b(new a_2() {
            @Override
            public final void run() {
                connectionStorage.startVpn(true, "m_ui");
            }
        });
        j_2.a(completable, "Completable.fromAction {\u2026e, GprReasons.M_UI)\n    }");
        return completable;
    }
}
