package garmenex;

import architecture.flow.UiState;

import f.b.b0.k_2;

import h.f0.d.j_2;

final class ErrorStateMapper<T, R> implements k_2<Throwable, LocationsUiData> {
    public static final ErrorStateMapper INSTANCE = new ErrorStateMapper();

    @Override
    public final LocationsUiData apply(Throwable throwable) {
        j_2.b(throwable, "throwable");
        // Mask 47 (1+2+4+8+32) empties lists, location, ISO and premium flag; ERROR state and
        // throwable are kept.
        return new LocationsUiData(null, null, null, null, UiState.ERROR, false, throwable, 47, null);
    }
}
