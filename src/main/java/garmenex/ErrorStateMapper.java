/*
 * Turns an error from one locations load into a single ERROR-state LocationsUiData carrying the
 * throwable, so that load's stream ends with an item instead of failing.
 */
package garmenex;

import architecture.flow.UiState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class ErrorStateMapper<T, R> implements Function<Throwable, LocationsUiData> {
    public static final ErrorStateMapper INSTANCE = new ErrorStateMapper();

    @Override
    public final LocationsUiData apply(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        return new LocationsUiData(null, null, null, null, UiState.ERROR, false, throwable, 47, null);
    }
}
