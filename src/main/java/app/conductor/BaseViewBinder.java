/*
 * Static setters that inject a presenter and a scheduler provider straight into a BaseView's
 * fields, one field per call.
 */
package app.conductor;

import app.base.BasePresenter;
import architecture.flow.BaseUiEvent;
import architecture.flow.UiEvent;
import app.scheduler.SchedulerProvider;

public final class BaseViewBinder<E extends BaseUiEvent, D extends UiEvent> {
   public static <E extends BaseUiEvent, D extends UiEvent> void setPresenter(BaseView<E, D> view, BasePresenter<E, D> presenter) {
      // Overwrites any presenter already set; a null argument is stored as given.
      view.presenter = presenter;
   }

   public static <E extends BaseUiEvent, D extends UiEvent> void setAppSchedulers(BaseView<E, D> view, SchedulerProvider appSchedulers) {
      view.appSchedulers = appSchedulers;
   }
}
