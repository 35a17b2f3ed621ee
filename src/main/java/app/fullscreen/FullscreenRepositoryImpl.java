package app.fullscreen;

import app.logging.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0001\u0018\u00002\u00020\u0001B\u0007\b\u0007¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0007H\u0016J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0005H\u0016R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u000b", d2 = {"Lcom/anchorfree/fullscreen/FullscreenRepositoryImpl;", "Lcom/anchorfree/fullscreen/FullscreenRepository;", "()V", "subject", "Lio/reactivex/subjects/Subject;", "", "isFullscreenModeEnabledStream", "Lio/reactivex/Observable;", "setFullscreenModeEnabled", "Lio/reactivex/Completable;", "isEnabled", "fullscreen_release"}, k = 1, mv = {1, 1, 15})
public final class FullscreenRepositoryImpl implements FullscreenRepository {
    private final io.reactivex.subjects.Subject<Boolean> subject;

    public FullscreenRepositoryImpl() {
        io.reactivex.subjects.BehaviorSubject<Boolean> behaviorSubject = io.reactivex.subjects.BehaviorSubject.createDefault(false);
        Intrinsics.checkExpressionValueIsNotNull(behaviorSubject, "BehaviorSubject.createDefault(false)");
        this.subject = behaviorSubject;
    }

    @Override
    public io.reactivex.Completable setFullscreenModeEnabled(boolean isEnabled) {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                subject.onNext(Boolean.valueOf(isEnabled));
                Logger.debug("set fullscreen mode enabled = " + isEnabled, new Object[0]);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026 = $isEnabled\")\n        }");
        return completable;
    }

    @Override
    public io.reactivex.Observable<Boolean> isFullscreenModeEnabledStream() {
        return subject;
    }
}
