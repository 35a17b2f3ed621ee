/*
 * Error callback that logs any throwable under one fixed message; a single shared instance serves
 * every stream.
 */
package app.base;

import io.reactivex.functions.Consumer;

import app.logging.Logger;

final class ErrorLogger implements Consumer<Throwable> {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public final void accept(Throwable e) {
        Logger.error("Unhandled error", e);
    }
}
