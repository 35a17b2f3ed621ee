/*
 * Maps a stream error to an error ActionStatus holding the throwable, letting onErrorReturn end
 * streams with a status.
 */
package app.scheduler;

import architecture.flow.ActionStatus;

import io.reactivex.functions.Function;

final class ErrorMapper<T, R> implements Function<Throwable, ActionStatus> {

    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public final ActionStatus apply(Throwable it) {
        return ActionStatus.Companion.error(it);
    }
}
