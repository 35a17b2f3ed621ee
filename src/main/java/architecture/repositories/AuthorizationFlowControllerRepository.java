package architecture.repositories;

import io.reactivex.Completable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\bf\u0018\0 \u00072\u00020\u0001:\u0001\u0007J\u000e\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H&J\b\u0010\u0005\u001a\u00020\u0006H&\u00a8\u0006\b"}, d2 = {"Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository;", "", "isAuthorizationFlowShownStream", "Lio/reactivex/Observable;", "", "setAuthorizationFlowShown", "Lio/reactivex/Completable;", "Companion", "architecture_release"}, k = 1, mv = {1, 1, 15})
public abstract interface AuthorizationFlowControllerRepository {
    // Loads the companion object when the interface is initialized.
    public final static boolean companionLoaded = loadCompanion();

    static boolean loadCompanion() {
        Companion companion = Companion.INSTANCE;
        return true;
    }
    
    public abstract Completable setAuthorizationFlowShown();
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository$Companion;", "", "()V", "EMPTY", "Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository;", "getEMPTY", "()Lcom/anchorfree/architecture/repositories/AuthorizationFlowControllerRepository;", "architecture_release"}, k = 1, mv = {1, 1, 15})
    public final static class Companion {
        public final static Companion INSTANCE = new Companion();

        // The no-op instance that getEMPTY hands out.
        private static final AuthorizationFlowControllerRepository EMPTY = new AuthorizationFlowControllerRepository() {
            @Override
            public Completable setAuthorizationFlowShown() {
                return Completable.complete();
            }
        };

        private Companion() {
            super();
        }

        public final AuthorizationFlowControllerRepository getEMPTY() {
            return EMPTY;
        }
    }
}
