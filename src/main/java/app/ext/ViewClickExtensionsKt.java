package app.ext;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

@Metadata(bv = {1, 0, 3}, d1 = {"\0&\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u001a\u001e\u0010\u0002\u001a\u00020\u0003*\u00020\u00042\u0012\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u00030\u0006\u001a \u0010\u0007\u001a\u00020\u0003*\u00020\u00042\u0014\u0010\u0005\u001a\u0010\u0012\u0004\u0012\u00020\u0004\u0012\u0004\u0012\u00020\u0003\u0018\u00010\u0006\u001a$\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00030\t*\u00020\u00042\u0012\u0010\u0005\u001a\u000e\u0012\u0004\u0012\u00020\u0003\u0012\u0004\u0012\u00020\u00030\u0006\u001a\u001a\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00030\t*\u00020\u00042\b\b\u0002\u0010\n\u001a\u00020\u000b\"\u000e\u0010\0\u001a\u00020\u0001X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\f"}, d2 = {"CLICK_DELAY", "", "setOneTimeClickListener", "", "Landroid/view/View;", "listener", "Lkotlin/Function1;", "setSmartClickListener", "smartClicks", "Lio/reactivex/Observable;", "scheduler", "Lio/reactivex/Scheduler;", "sdk-extensions_release"}, k = 2, mv = {1, 1, 15})
public final class ViewClickExtensionsKt {
    private static final long CLICK_DELAY = 200;

    public static final void setOneTimeClickListener(final View view, final Function1<? super View, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setOneTimeClickListener");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Removes itself so the listener runs only for the first click
                view.setOnClickListener(null);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                listener.invoke(it);
            }
        });
    }

    public static final void setSmartClickListener(View view, final Function1<? super View, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setSmartClickListener");
        final class ClickLambda extends Lambda implements Function1 {
            ClickLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((View) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(View it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (listener != null) {
                    listener.invoke(it);
                }
            }
        }
        view.setOnClickListener(new SmartClickListener(new ClickLambda()));
    }

    public static final Observable<Unit> smartClicks(View view, Function1<? super Unit, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(view, "$this$smartClicks");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        Observable<Unit> doAfterNext = RxView.clicks(view).throttleFirst(CLICK_DELAY, TimeUnit.MILLISECONDS).doAfterNext(new FunctionConsumer(listener));
        Intrinsics.checkExpressionValueIsNotNull(doAfterNext, "clicks()\n        .thrott…   .doAfterNext(listener)");
        return doAfterNext;
    }

    public static final Observable<Unit> smartClicks(View view, Scheduler scheduler) {
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        Observable<Unit> throttleFirst = RxView.clicks(view).throttleFirst(200, TimeUnit.MILLISECONDS, scheduler);
        Intrinsics.checkExpressionValueIsNotNull(throttleFirst, "clicks().throttleFirst(C… MILLISECONDS, scheduler)");
        return throttleFirst;
    }

    public static Observable smartClicks(View receiver, Scheduler scheduler, int mask, Object obj) {
        if ((mask & 1) != 0) {
            scheduler = Schedulers.computation();
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        }
        return smartClicks(receiver, scheduler);
    }
}
