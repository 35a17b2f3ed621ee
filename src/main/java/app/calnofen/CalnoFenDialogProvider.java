/*
 * Static factory that calls the module's provider method and fails with an exception if it returns
 * null.
 */
package app.calnofen;

import app.prefs2.AppInfoStorage;

import dagger.internal.Preconditions;

public final class CalnoFenDialogProvider {
    public static CalnoFenDialog provideCalnoFenDialog(CalnoFenDialogModule instance, AppInfoStorage appInfoStorage) {
        return Preconditions.checkNotNull(instance.provideCalnoFenDialog(appInfoStorage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
