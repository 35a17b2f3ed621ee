/*
 * Builds, on each call, the observable for one locations load: it combines the presenter's
 * repositories with the search, country and elite streams, turns errors into an ERROR item and
 * emits an IN_PROGRESS placeholder first. The fields hold the streams captured when the presenter
 * built its pipeline.
 */
package garmenex;

import architecture.flow.UiState;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LocationsDataSupplier extends Lambda<Observable<LocationsUiData>> implements Function0<Observable<LocationsUiData>> {
    final LocationsPresenter presenter;
    final Observable searchQuery;
    final Observable userCountryIso;
    final Observable eliteUser;

    LocationsDataSupplier(LocationsPresenter presenter, Observable searchQuery, Observable userCountryIso, Observable eliteUser) {
        super(0);
        this.presenter = presenter;
        this.searchQuery = searchQuery;
        this.userCountryIso = userCountryIso;
        this.eliteUser = eliteUser;
    }

    @Override
    public final Observable<LocationsUiData> invoke() {
        Observable withPlaceholder;
        // Argument order must match LocationsCombiner.apply: locations, selected location, search
        // results, country ISO, SUCCESS state, elite flag.
        Observable combined = Observable.combineLatest(this.presenter.fenviMexRepository.getLocations().toObservable(), this.presenter.currentLocationRepository.selectedLocationStream(), this.presenter.searchableLocationsRepository.filterLocations(this.searchQuery), this.userCountryIso, Observable.just(UiState.SUCCESS), this.eliteUser, LocationsCombiner.INSTANCE);
        // onErrorReturn sits before startWith, so the placeholder goes out first and a failure
        // ends only this load's stream with an ERROR item; mask 111 leaves only state taken from
        // the argument.
        withPlaceholder = combined.onErrorReturn(ErrorStateMapper.INSTANCE).startWith(new LocationsUiData(null, null, null, null, UiState.IN_PROGRESS, false, null, 111, null));
        Intrinsics.checkExpressionValueIsNotNull(withPlaceholder, "Observable\n            .\u2026ata(state = IN_PROGRESS))");
        return withPlaceholder;
    }
}
