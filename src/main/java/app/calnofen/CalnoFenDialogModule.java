/*
 * Supplies a CalnoFenDialog built on the given AppInfoStorage, so instances built from one storage
 * share a single shown flag.
 */
package app.calnofen;

import app.prefs2.AppInfoStorage;

import kotlin.jvm.internal.Intrinsics;

public final class CalnoFenDialogModule {
    public final CalnoFenDialog provideCalnoFenDialog(AppInfoStorage appInfoStorage) {
        Intrinsics.checkParameterIsNotNull(appInfoStorage, "appInfoStorage");
        return new CalnoFenDialog(appInfoStorage);
    }
}
