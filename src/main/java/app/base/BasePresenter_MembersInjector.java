/*
 * Sets the scheduler provider on a presenter; this must happen before observe or getAppSchedulers,
 * which throw while it is unset.
 */
package app.base;

import architecture.flow.UiEvent;
import architecture.flow.BaseUiEvent;
import app.scheduler.SchedulerProvider;

public final class BasePresenter_MembersInjector<E extends BaseUiEvent, D extends UiEvent> {
    public static <E extends BaseUiEvent, D extends UiEvent>
    void injectAppSchedulers(BasePresenter<E, D> instance, SchedulerProvider appSchedulers) {
        instance.appSchedulers = appSchedulers;
    }
}
