/*
 * Extracts the query text from each search event so the presenter can feed a plain stream of
 * strings into location filtering.
 */
package garmenex;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class SearchQueryMapper<T, R> implements Function<LocationsUiEvent.SearchLocationUiEvent, String> {
    public static final SearchQueryMapper INSTANCE = new SearchQueryMapper();

    public final String apply(LocationsUiEvent.SearchLocationUiEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getQuery();
    }
}
