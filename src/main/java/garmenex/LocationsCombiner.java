package garmenex;

import architecture.flow.UiState;
import com.anchorfree.architecture.data.CountryLocation;
import com.anchorfree.architecture.data.ServerLocation;

import f.b.b0.j_2;

import java.util.List;

/**
 * Joins the six latest values into one LocationsUiData.
 */
final class LocationsCombiner<T1, T2, T3, T4, T5, T6, R> implements j_2 {
    public static final LocationsCombiner INSTANCE = new LocationsCombiner();

    public final LocationsUiData combine(List<CountryLocation> locations, ServerLocation currentLocation, List<ServerLocation> searchedLocations, String userCountryIso, UiState state, boolean isUserPremium) {
        h.f0.d.j_2.b(locations, "locations");
        h.f0.d.j_2.b(currentLocation, "currentLocation");
        h.f0.d.j_2.b(searchedLocations, "searchedLocations");
        h.f0.d.j_2.b(userCountryIso, "userCountryIso");
        h.f0.d.j_2.b(state, "state");
        // Mask 64 defaults only the throwable to null; every other field comes from the arguments.
        return new LocationsUiData(locations, currentLocation, searchedLocations, userCountryIso, state, isUserPremium, null, 64, null);
    }

    @Override
    public Object a(Object locations, Object currentLocation, Object searchedLocations, Object userCountryIso, Object state, Object isUserPremium) {
        return combine((List) locations, (ServerLocation) currentLocation, (List) searchedLocations, (String) userCountryIso, (UiState) state, ((Boolean) isUserPremium).booleanValue());
    }
}
