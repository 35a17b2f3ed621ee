/*
 * Converts a failure on the presenter's merged output stream into one ERROR-state LocationsUiData
 * holding the throwable.
 */
package garmenex;

import architecture.flow.UiState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class LoadErrorStateMapper<T, R> implements Function<Throwable, LocationsUiData> {
    public static final LoadErrorStateMapper INSTANCE = new LoadErrorStateMapper();

    @Override
    public final LocationsUiData apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Mask 47 gives defaults to the lists, location, ISO and premium flag; only state and
        // throwable come from here.
        return new LocationsUiData(null, null, null, null, UiState.ERROR, false, it, 47, null);
    }
}
