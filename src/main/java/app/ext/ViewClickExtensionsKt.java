/*
 * Attaches click handling to Android views, either as a plain listener that detaches after its
 * first click, as a listener wrapped in SmartClickListener, or as RxBinding click streams. The
 * streams let only the first click in each CLICK_DELAY window through.
 */
package app.ext;

import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

public final class ViewClickExtensionsKt {
    /**
     * Throttle window in milliseconds, used by both smartClicks overloads that build a stream.
     */
    static final long CLICK_DELAY = 200;

    public static final void setOneTimeClickListener(final View view, final Function1<? super View, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(view, "$this$setOneTimeClickListener");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Removes itself so the listener runs only for the first click
                view.setOnClickListener(null);
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                // The listener runs after this handler has been cleared, so a click fired from
                // inside the listener does not run it again.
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
                // The listener parameter is not null-checked in this method, so a null listener
                // turns clicks into no-ops instead of failing.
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
        // throttleFirst passes a click and then drops further clicks for 200 ms. doAfterNext calls
        // the listener after each passed click has reached downstream observers. Nothing runs
        // until the stream is subscribed.
        Observable<Unit> doAfterNext = RxView.clicks(view).throttleFirst(CLICK_DELAY, TimeUnit.MILLISECONDS).doAfterNext(new FunctionConsumer(listener));
        Intrinsics.checkExpressionValueIsNotNull(doAfterNext, "clicks()\n        .thrott…   .doAfterNext(listener)");
        return doAfterNext;
    }

    public static final Observable<Unit> smartClicks(View view, Scheduler scheduler) {
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        // The throttle window is timed on the given scheduler instead of a default one.
        Observable<Unit> throttleFirst = RxView.clicks(view).throttleFirst(CLICK_DELAY, TimeUnit.MILLISECONDS, scheduler);
        Intrinsics.checkExpressionValueIsNotNull(throttleFirst, "clicks().throttleFirst(C… MILLISECONDS, scheduler)");
        return throttleFirst;
    }

    public static Observable smartClicks(View receiver, Scheduler scheduler, int mask, Object marker) {
        // Bit 1 of mask means the scheduler argument was omitted, so the computation scheduler
        // replaces it before delegating. The marker argument is never read.
        if ((mask & 1) != 0) {
            scheduler = Schedulers.computation();
            Intrinsics.checkExpressionValueIsNotNull(scheduler, "Schedulers.computation()");
        }
        return smartClicks(receiver, scheduler);
    }
}
