package app.prefs2;

import app.storage.Storage;

import java.util.Collections;

/**
 * App facts kept in Storage: whether the "VPN always-on" dialog was shown once.
 */
public final class AppInfoStorage {
    private static final String KEY_CALNOFEN_DIALOG_SHOWN = "app_info_calnofen_dialog_shown";

    private final Storage storage;

    public AppInfoStorage(Storage storage) {
        this.storage = storage;
    }

    public boolean isCalnoFenDialogShown() {
        return storage.getValue(KEY_CALNOFEN_DIALOG_SHOWN, false);
    }

    public void setCalnoFenDialogShown(boolean shown) {
        storage.setValues(Collections.singletonMap(KEY_CALNOFEN_DIALOG_SHOWN, shown));
    }
}
