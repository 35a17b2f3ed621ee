package garmenex;

import f.b.b0.k_2;
import f.b.m_2;

import h.f0.d.j_2;

final class LoadLocationsMapper<T, R> implements k_2<LocationsUiEvent.LoadLocationsUiEvent, m_2<LocationsUiData>> {
    final LocationsDataSupplier dataSupplier;

    LoadLocationsMapper(LocationsDataSupplier locationsDataSupplier) {
        this.dataSupplier = locationsDataSupplier;
    }

    /**
     * Ignores the event's content; every load event yields a freshly built stream from the shared
     * supplier.
     */
    public final m_2<LocationsUiData> apply(LocationsUiEvent.LoadLocationsUiEvent it) {
        j_2.b(it, "it");
        return this.dataSupplier.invoke();
    }
}
