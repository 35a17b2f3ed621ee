package app.base;

import io.reactivex.functions.Consumer;

import architecture.flow.UiEvent;

import app.logging.Logger;

final class DataLogger implements Consumer {
    public static final DataLogger INSTANCE = new DataLogger();

    public final void logData(UiEvent data) {
        Logger.debug("<-----: " + data, new Object[0]);

    }

    @Override
    public void accept(Object o) {
        // Any item that is not a UiEvent fails here with a ClassCastException.
        logData((UiEvent) o);
    }
}
