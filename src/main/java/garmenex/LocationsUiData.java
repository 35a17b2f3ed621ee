/*
 * Immutable snapshot of the locations screen: country locations, selected location, search
 * results, user country ISO, screen state, premium flag and an optional error. Every construction
 * in these files goes through the mask constructor, which fills defaults for unset fields and then
 * runs the full constructor's null checks; equals, hashCode and toString cover all seven fields.
 * getServerLocations derives a flat list of each country's default location.
 */
package garmenex;

import architecture.flow.UiState;
import architecture.flow.UiStateEvent;
import com.anchorfree.architecture.data.CountryServerLocation;
import com.anchorfree.architecture.data.ServerLocation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LocationsUiData extends UiStateEvent {

    private final List<CountryServerLocation> fenviMex;
    private final ServerLocation currentLocation;
    private final List<ServerLocation> searchedFenviMex;
    private final String userCountryIso;
    private final UiState state;
    private final boolean isUserPremium;
    private final Throwable throwable;

    /**
     * Mask 127 sets all seven bits: empty lists, a new ServerLocation, an empty ISO string, IDLE
     * state, false and no throwable.
     */
    public LocationsUiData() {
        this(null, null, null, null, null, false, null, 127, null);
    }

    public LocationsUiData(List<CountryServerLocation> fenviMex, ServerLocation currentLocation, List<ServerLocation> searchedFenviMex, String userCountryIso, UiState state, boolean isUserPremium, Throwable throwable) {
        // State and throwable go to the superclass before the null check on state runs.
        super(state, throwable);
        // Checks cover the lists, location, ISO and state; isUserPremium is primitive and
        // throwable may be null.
        Intrinsics.checkParameterIsNotNull(fenviMex, "fenviMex");
        Intrinsics.checkParameterIsNotNull(currentLocation, "currentLocation");
        Intrinsics.checkParameterIsNotNull(searchedFenviMex, "searchedFenviMex");
        Intrinsics.checkParameterIsNotNull(userCountryIso, "userCountryIso");
        Intrinsics.checkParameterIsNotNull(state, "state");
        this.fenviMex = fenviMex;
        this.currentLocation = currentLocation;
        this.searchedFenviMex = searchedFenviMex;
        this.userCountryIso = userCountryIso;
        this.state = state;
        this.isUserPremium = isUserPremium;
        this.throwable = throwable;
    }

    // Bits of mask mark the arguments that take their default value
    public LocationsUiData(List fenviMex, ServerLocation currentLocation, List searchedFenviMex, String userCountryIso, UiState state, boolean isUserPremium, Throwable throwable,
                           int mask, DefaultConstructorMarker marker) {
        // Example: mask 47 is 1+2+4+8+32, so both lists, location, ISO and premium flag take
        // defaults while state and throwable come from the caller; this is how the error mappers
        // pass nulls without failing the checks.
        this((mask & 1) != 0 ? CollectionsKt.emptyList() : fenviMex, (mask & 2) != 0 ? new ServerLocation() : currentLocation, (mask & 4) != 0 ? CollectionsKt.emptyList() : searchedFenviMex, (mask & 8) != 0 ? "" : userCountryIso, (mask & 16) != 0 ? UiState.IDLE : state, (mask & 32) != 0 ? false : isUserPremium, (mask & 64) != 0 ? null : throwable);
    }

    public final ServerLocation getCurrentLocation() {
        return this.currentLocation;
    }

    /**
     * Builds a new list on each call, with one ServerLocation per country location in the same
     * order; it is empty when fenviMex is empty.
     */
    public final List<ServerLocation> getServerLocations() {
        Iterable<CountryServerLocation> iterable = this.fenviMex;
        // Capacity is the source size when it is a Collection, else 10, per the Kotlin stdlib
        // helper.
        ArrayList<ServerLocation> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (CountryServerLocation countryLocation : iterable) {
            arrayList.add(countryLocation.getDefaultLocation());
        }
        return arrayList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocationsUiData)) {
            return false;
        }
        LocationsUiData other = (LocationsUiData) o;
        return Intrinsics.areEqual(this.fenviMex, other.fenviMex) && Intrinsics.areEqual(this.currentLocation, other.currentLocation) && Intrinsics.areEqual(this.searchedFenviMex, other.searchedFenviMex) && Intrinsics.areEqual(this.userCountryIso, other.userCountryIso) && Intrinsics.areEqual(this.state, other.state) && this.isUserPremium == other.isUserPremium && Intrinsics.areEqual(this.throwable, other.throwable);
    }

    @Override
    public int hashCode() {
        List<CountryServerLocation> list = this.fenviMex;
        // Folds fields in declaration order with a multiplier of 31; the premium flag adds 1 or 0,
        // and the throwable hash is added without a final multiply.
        int result = (list != null ? list.hashCode() : 0) * 31;
        ServerLocation serverLocation = this.currentLocation;
        result = (result + (serverLocation != null ? serverLocation.hashCode() : 0)) * 31;
        List<ServerLocation> searchedList = this.searchedFenviMex;
        result = (result + (searchedList != null ? searchedList.hashCode() : 0)) * 31;
        String iso = this.userCountryIso;
        result = (result + (iso != null ? iso.hashCode() : 0)) * 31;
        UiState uiState = this.state;
        result = (result + (uiState != null ? uiState.hashCode() : 0)) * 31;
        result = (result + (this.isUserPremium ? 1 : 0)) * 31;
        Throwable error = this.throwable;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The throwable is printed under the label "t".
        return "LocationsUiData(fenviMex=" + this.fenviMex + ", currentLocation=" + this.currentLocation + ", searchedFenviMex=" + this.searchedFenviMex + ", userCountryIso=" + this.userCountryIso + ", state=" + this.state + ", isUserPremium=" + this.isUserPremium + ", t=" + this.throwable + ")";
    }
}
