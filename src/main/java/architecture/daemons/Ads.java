package architecture.daemons;

import io.reactivex.Completable;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0 \u00052\u00020\u0001:\u0001\u0005J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016\u00a8\u0006\u0006"}, d2 = {"Lcom/anchorfree/architecture/daemons/Ads;", "", "showConnectAd", "Lio/reactivex/Completable;", "showDisconnectAd", "Companion", "architecture_release"}, k = 1, mv = {1, 1, 15})
public abstract interface Ads {
    // Loads the companion object when the interface is initialized.
    public final static boolean companionLoaded = loadCompanion();

    static boolean loadCompanion() {
        Companion companion = Companion.INSTANCE;
        return true;
    }
    
    public abstract Completable showConnectAd();
    
    public abstract Completable showDisconnectAd();
    
    public final class DefaultImpls {
        
        public static Completable showConnectAd(Ads $this) {
            return Completable.complete();
        }
        
        public static Completable showDisconnectAd(Ads $this) {
            return Completable.complete();
        }
    }
    
    @Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u0007"}, d2 = {"Lcom/anchorfree/architecture/daemons/Ads$Companion;", "", "()V", "EMPTY", "Lcom/anchorfree/architecture/daemons/Ads;", "getEMPTY", "()Lcom/anchorfree/architecture/daemons/Ads;", "architecture_release"}, k = 1, mv = {1, 1, 15})
    public final static class Companion {
        public final static Companion INSTANCE = new Companion();

        // The no-op instance that getEMPTY hands out.
        private static final Ads EMPTY = new Ads() {
            @Override
            public Completable showConnectAd() {
                return DefaultImpls.showConnectAd(this);
            }

            @Override
            public Completable showDisconnectAd() {
                return DefaultImpls.showDisconnectAd(this);
            }
        };

        private Companion() {
            super();
        }

        public final Ads getEMPTY() {
            return EMPTY;
        }
    }
}
