package app.base;

import com.app.architecture.flow.BaseUiData;
import architecture.flow.BaseUiEvent;
import com.app.architecture.rx.AppSchedulers;

public final class BasePresenter_MembersInjector<E extends BaseUiEvent, D extends BaseUiData> implements d.b_2<BasePresenter<E, D>> {
    public static <E extends BaseUiEvent, D extends BaseUiData>
    void injectAppSchedulers(BasePresenter<E, D> instance, AppSchedulers appSchedulers) {
        // Must run before observe or getAppSchedulers, which throw while this field is unset.
        instance.appSchedulers = appSchedulers;
    }
}
