package garmenex;

import architecture.flow.UiState;

import f.b.b0.k_2;

import h.f0.d.j_2;

final class LoadErrorStateMapper<T, R> implements k_2<Throwable, LocationsUiData> {
    public static final LoadErrorStateMapper INSTANCE = new LoadErrorStateMapper();

    @Override
    public final LocationsUiData apply(Throwable it) {
        j_2.b(it, "it");
        // Same output as ErrorStateMapper: mask 47 keeps only the ERROR state and the throwable.
        return new LocationsUiData(null, null, null, null, UiState.ERROR, false, it, 47, null);
    }
}
