/*
 * Ignores the emitted value and always returns a success ActionStatus, so any single emission
 * signals success.
 */
package app.scheduler;

import architecture.flow.ActionStatus;

import io.reactivex.functions.Function;

final class ProgressMapper<T> implements Function<T, ActionStatus> {

    public static final ProgressMapper INSTANCE = new ProgressMapper();

    @Override
    public final ActionStatus apply(T it) {
        return ActionStatus.Companion.success();
    }
}
