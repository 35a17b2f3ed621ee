package garmenex;

import f.b.b0.k_2;

import h.f0.d.j_2;

final class SearchQueryMapper<T, R> implements k_2<LocationsUiEvent.SearchLocationUiEvent, String> {
    public static final SearchQueryMapper INSTANCE = new SearchQueryMapper();

    /**
     * Extracts the query text that is fed to filterLocations.
     */
    public final String apply(LocationsUiEvent.SearchLocationUiEvent it) {
        j_2.b(it, "it");
        return it.getQuery();
    }
}
