package app.base;

import io.reactivex.functions.Consumer;

import com.app.architecture.flow.BaseUiData;

import com.app.logging.core.Logger;

final class DataLogger implements Consumer {
    public static final DataLogger INSTANCE = new DataLogger();

    public final void logData(BaseUiData data) {
        Logger.debug("<-----: " + data, new Object[0]);

    }

    @Override
    public void accept(Object o) {
        // Any item that is not a BaseUiData fails here with a ClassCastException.
        logData((BaseUiData) o);
    }
}
