/*
 * Merges the latest values of six streams into one LocationsUiData; combineLatest in the data
 * supplier calls apply, which casts each raw argument to its expected type and passes it to
 * combine.
 */
package garmenex;

import architecture.flow.UiState;
import com.anchorfree.architecture.data.CountryServerLocation;
import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.functions.Function6;

import java.util.List;

final class LocationsCombiner<T1, T2, T3, T4, T5, T6, R> implements Function6 {
    public static final LocationsCombiner INSTANCE = new LocationsCombiner();

    public final LocationsUiData combine(List<CountryServerLocation> locations, ServerLocation currentLocation, List<ServerLocation> searchedLocations, String userCountryIso, UiState state, boolean isUserPremium) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(locations, "locations");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(searchedLocations, "searchedLocations");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(userCountryIso, "userCountryIso");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(state, "state");
        // Mask 64 sets only the throwable bit, so every other field comes from the arguments and
        // the throwable defaults to null.
        return new LocationsUiData(locations, currentLocation, searchedLocations, userCountryIso, state, isUserPremium, null, 64, null);
    }

    @Override
    public Object apply(Object locations, Object currentLocation, Object searchedLocations, Object userCountryIso, Object state, Object isUserPremium) {
        // The argument order must match the sources given to combineLatest; a null isUserPremium
        // fails on unboxing and a wrongly typed value fails on its cast.
        return combine((List) locations, (ServerLocation) currentLocation, (List) searchedLocations, (String) userCountryIso, (UiState) state, ((Boolean) isUserPremium).booleanValue());
    }
}
