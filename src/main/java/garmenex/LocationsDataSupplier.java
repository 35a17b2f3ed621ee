package garmenex;

import architecture.flow.UiState;

import f.b.m_2;

import h.f0.c.a_2;
import h.f0.d.j_2;
import h.f0.d.k_2;

/**
 * Builds the location data stream for one load; each invoke call creates a new, independent
 * stream.
 */
final class LocationsDataSupplier extends k_2<m_2<LocationsUiData>> implements a_2<m_2<LocationsUiData>> {
    final LocationsPresenter presenter;
    final m_2 searchQuery;
    final m_2 userCountryIso;
    final m_2 eliteUser;

    LocationsDataSupplier(LocationsPresenter presenter, m_2 searchQuery, m_2 userCountryIso, m_2 eliteUser) {
        super(0);
        this.presenter = presenter;
        this.searchQuery = searchQuery;
        this.userCountryIso = userCountryIso;
        this.eliteUser = eliteUser;
    }

    @Override
    public final m_2<LocationsUiData> invoke() {
        m_2 e;
        // Argument order must match LocationsCombiner.a: locations, selected location, search
        // results, country ISO, SUCCESS state, elite flag.
        m_2 a = m_2.a(this.presenter.fenviMexRepository.getLocations().e(), this.presenter.currentLocationRepository.selectedLocationStream(), this.presenter.searchableLocationsRepository.filterLocations(this.searchQuery), this.userCountryIso, m_2.e(UiState.SUCCESS), this.eliteUser, LocationsCombiner.INSTANCE);
        // Mask 111 (1+2+4+8+32+64) defaults every field except state, so the placeholder carries
        // IN_PROGRESS with empty lists and no throwable.
        e = a.k(ErrorStateMapper.INSTANCE).d(new LocationsUiData(null, null, null, null, UiState.IN_PROGRESS, false, null, 111, null));
        j_2.a(e, "Observable\n            .\u2026ata(state = IN_PROGRESS))");
        return e;
    }
}
