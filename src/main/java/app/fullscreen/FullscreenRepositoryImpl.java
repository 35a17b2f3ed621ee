package app.fullscreen;

import app.core.logging.Logger;
import h.f0.d.j_2;
import h.m_2;

@m_2(bv = {1, 0, 3}, d1 = "\u0000$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0001\u0018\u00002\u00020\u0001B\u0007\b\u0007¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0006\u001a\b\u0012\u0004\u0012\u00020\u00050\u0007H\u0016J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0005H\u0016R\u0014\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004X\u0082\u0004¢\u0006\u0002\n\u0000¨\u0006\u000b", d2 = {"Lcom/anchorfree/fullscreen/FullscreenRepositoryImpl;", "Lcom/anchorfree/fullscreen/FullscreenRepository;", "()V", "subject", "Lio/reactivex/subjects/Subject;", "", "isFullscreenModeEnabledStream", "Lio/reactivex/Observable;", "setFullscreenModeEnabled", "Lio/reactivex/Completable;", "isEnabled", "fullscreen_release"}, k = 1, mv = {1, 1, 15})
public final class FullscreenRepositoryImpl implements FullscreenRepository {
    private final f.b.j0.c_2<Boolean> subject;

    public FullscreenRepositoryImpl() {
        f.b.j0.a_2 behaviorSubject = f.b.j0.a_2.h(false);
        j_2.a(behaviorSubject, "BehaviorSubject.createDefault(false)");
        this.subject = behaviorSubject;
    }

    @Override
    public f.b.b_2 setFullscreenModeEnabled(boolean isEnabled) {
        f.b.b_2 completable = f.b.b_2.b(new f.b.b0.a_2() {
            @Override
            public final void run() {
                subject.b(Boolean.valueOf(isEnabled));
                Logger.debug("set fullscreen mode enabled = " + isEnabled, new Object[0]);
            }
        });
        j_2.a(completable, "Completable.fromAction {\u2026 = $isEnabled\")\n        }");
        return completable;
    }

    @Override
    public f.b.m_2<Boolean> isFullscreenModeEnabledStream() {
        return subject;
    }
}
