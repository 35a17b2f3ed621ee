/*
 * Presenter that turns a stream of locations UI events into LocationsUiData. transform splits the
 * upstream by event type: load events, plus one synthetic load at start, switch to a freshly built
 * stream from LocationsDataSupplier; search events feed queries into that stream; location-change
 * events save the chosen location and then turn the VPN toggle on. The supplier reads the
 * repository fields directly.
 */
package garmenex;

import app.base.BasePresenter;
import architecture.repositories.SelectedLocationRepository;
import architecture.repositories.ServerLocationFilter;
import architecture.repositories.ServerLocationsSource;
import architecture.repositories.UserAccountRepository;
import app.connection.storage.ConnectionStorage;
import userlocationrepository.UserCountryRepository;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationsPresenter extends BasePresenter<LocationsUiEvent, LocationsUiData> {

    /**
     * Package-visible so LocationsDataSupplier can read these repositories when it builds each
     * load.
     */
    final ServerLocationsSource fenviMexRepository;
    final SelectedLocationRepository currentLocationRepository;
    final ServerLocationFilter searchableLocationsRepository;
    final ConnectionStorage connectionStorage;
    final UserAccountRepository userAccountRepository;
    final UserCountryRepository userCountryRepository;

    public LocationsPresenter(final ServerLocationsSource fenviMexRepository, final SelectedLocationRepository currentLocationRepository, final ServerLocationFilter searchableLocationsRepository, final ConnectionStorage connectionStorage, final UserAccountRepository userAccountRepository, final UserCountryRepository userCountryRepository) {
        super(null, 1, null);
        // A null dependency throws here rather than later inside a stream.
        Intrinsics.checkParameterIsNotNull(fenviMexRepository, "fenviMexRepository");
        Intrinsics.checkParameterIsNotNull(currentLocationRepository, "currentLocationRepository");
        Intrinsics.checkParameterIsNotNull(searchableLocationsRepository, "searchableLocationsRepository");
        Intrinsics.checkParameterIsNotNull(connectionStorage, "connectionStorage");
        Intrinsics.checkParameterIsNotNull(userAccountRepository, "userAccountRepository");
        Intrinsics.checkParameterIsNotNull(userCountryRepository, "userCountryRepository");
        this.fenviMexRepository = fenviMexRepository;
        this.currentLocationRepository = currentLocationRepository;
        this.searchableLocationsRepository = searchableLocationsRepository;
        this.connectionStorage = connectionStorage;
        this.userAccountRepository = userAccountRepository;
        this.userCountryRepository = userCountryRepository;
    }

    @Override
    protected Observable<LocationsUiData> transform(Observable<LocationsUiEvent> upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        // Derived from every account change, so the combined UI data updates when the user's elite
        // status changes.
        Observable isElite = userAccountRepository.observeChanges().map(EliteUserFilter.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(isElite, "userAccountRepository.ob\u2026      .map { it.isElite }");
        Observable<String> userCountryIso = userCountryRepository.getUserCountryIso();
        // Queries reach the filter repository through the supplier's combined stream, not by
        // starting a new load.
        Observable searchQuery = upstream.ofType(LocationsUiEvent.SearchLocationUiEvent.class).map(SearchQueryMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(searchQuery, "upstream.ofType(SearchLo\u2026        .map { it.query }");
        final LocationsDataSupplier dataSupplier = new LocationsDataSupplier(this, searchQuery, userCountryIso, isElite);
        // startWith triggers the first load on subscription without waiting for an event;
        // switchMap drops the previous load's stream whenever a new load event arrives, so only
        // the latest load reaches the UI.
        Observable loadLocationsStream = upstream.ofType(LocationsUiEvent.LoadLocationsUiEvent.class).startWith(LocationsUiEvent.LoadLocationsUiEvent.INSTANCE).switchMap(new LoadLocationsMapper(dataSupplier));
        Intrinsics.checkExpressionValueIsNotNull(loadLocationsStream, "upstream.ofType(LoadLoca\u2026hMap { dataObservable() }");
        // andThen sets the VPN toggle only after the location save completes; a failed save skips
        // the toggle.
        Completable locationChanges = upstream.ofType(LocationsUiEvent.LocationChangedUiEvent.class).flatMapCompletable(new Function<LocationsUiEvent.LocationChangedUiEvent, CompletableSource>() {
            @Override
            public final Completable apply(LocationsUiEvent.LocationChangedUiEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "it");
                return currentLocationRepository.setSelectedLocation(event.getLocation()).andThen(tryStartVpn());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(locationChanges, "upstream\n            .of\u2026StartVpn())\n            }");
        // The completable emits no items, so merging it only adds its errors; any error from
        // either side becomes one ERROR item, after which the output stream completes.
        Observable uiData = loadLocationsStream.mergeWith(locationChanges).onErrorReturn(LoadErrorStateMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(uiData, "loadLocationsStream\n    \u2026(t = it, state = ERROR) }");
        return uiData;
    }

    /**
     * fromAction defers the storage write until the completable is subscribed, which here happens
     * after the location is saved.
     */
    private Completable tryStartVpn() {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                connectionStorage.setVpnToggleOnWithSource(true, "m_ui");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026e, GprReasons.M_UI)\n    }");
        return completable;
    }
}
