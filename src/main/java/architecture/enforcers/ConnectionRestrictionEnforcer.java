package architecture.enforcers;

import io.reactivex.Completable;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0 \u00042\u00020\u0001:\u0002\u0004\u0005J\b\u0010\u0002\u001a\u00020\u0003H&\u00a8\u0006\u0006"}, d2 = {"Lcom/anchorfree/architecture/enforcers/ConnectionRestrictionEnforcer;", "", "isConnectionPermitted", "Lio/reactivex/Completable;", "Companion", "VpnConnectionRestrictedException", "architecture_release"}, k = 1, mv = {1, 1, 15})
public abstract interface ConnectionRestrictionEnforcer {
    public final static Companion COMPANION = Companion.INSTANCE;
    
    public abstract Completable isConnectionPermitted();
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/anchorfree/architecture/enforcers/ConnectionRestrictionEnforcer$Companion;", "", "()V", "EMPTY", "Lcom/anchorfree/architecture/enforcers/ConnectionRestrictionEnforcer;", "getEMPTY", "()Lcom/anchorfree/architecture/enforcers/ConnectionRestrictionEnforcer;", "architecture_release"}, k = 1, mv = {1, 1, 15})
    public final static class Companion {
        private final static ConnectionRestrictionEnforcer EMPTY = new ConnectionRestrictionEnforcer() {
            @Override
            public Completable isConnectionPermitted() {
                return Completable.complete();
            }
        };
        public final static Companion INSTANCE = new Companion();
        
        public final ConnectionRestrictionEnforcer getEMPTY() {
            return EMPTY;
        }
        
        private Companion() {
            super();
        }
    }
}
