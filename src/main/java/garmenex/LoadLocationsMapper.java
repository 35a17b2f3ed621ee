/*
 * Switch-map step that ignores the load event's contents and asks the shared supplier for a fresh
 * locations stream, so every load request rebuilds the data pipeline.
 */
package garmenex;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

final class LoadLocationsMapper<T, R> implements Function<LocationsUiEvent.LoadLocationsUiEvent, Observable<LocationsUiData>> {
    final LocationsDataSupplier dataSupplier;

    LoadLocationsMapper(LocationsDataSupplier locationsDataSupplier) {
        this.dataSupplier = locationsDataSupplier;
    }

    public final Observable<LocationsUiData> apply(LocationsUiEvent.LoadLocationsUiEvent it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return this.dataSupplier.invoke();
    }
}
