package app.telveria;

import io.reactivex.Completable;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3},
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\0 \u00042\u00020\u0001:\u0001\u0004J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0005"},
        d2 = {"Lcom/samplecorp/appaccessenforcer/AppTelveRia;", "", "needAppAccessPermissions", "Lio/reactivex/Completable;", "Companion", "app-access-enforcer_release"},
        k = 1, mv = {1, 1, 15})
public abstract interface AppTelveRia {
    public static final Companion COMPANION = Companion.INSTANCE;

    public abstract Completable needAppAccessPermissions();

    @Metadata(bv = {1, 0, 3},
            d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"},
            d2 = {"Lcom/samplecorp/appaccessenforcer/AppTelveRia$Companion;", "", "()V", "EMPTY", "Lcom/samplecorp/appaccessenforcer/AppTelveRia;", "getEMPTY", "()Lcom/samplecorp/appaccessenforcer/AppTelveRia;", "app-access-enforcer_release"},
            k = 1, mv = {1, 1, 15})
    public static final class Companion {
        static final Companion INSTANCE = new Companion();

        // Enforcer that never requires any permission
        private static final AppTelveRia EMPTY = new AppTelveRia() {
            @Override
            public Completable needAppAccessPermissions() {
                Completable completable = Completable.complete();
                Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.complete()");
                return completable;
            }
        };

        private Companion() {
            super();
        }

        public final AppTelveRia getEMPTY() {
            return this.EMPTY;
        }
    }
}
