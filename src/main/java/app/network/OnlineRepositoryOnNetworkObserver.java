package app.network;

import architecture.repositories.OnlineRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\b\0\u0018\u00002\u00020\u0001B\u000f\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\b", d2 = {"Lcom/anchorfree/networkobserver/OnlineRepositoryOnNetworkObserver;",
        "Lcom/anchorfree/architecture/repositories/OnlineRepository;", "networkObserver",
        "Lcom/anchorfree/networkobserver/NetworkObserver;", "(Lcom/anchorfree/networkobserver/NetworkObserver;)V",
        "isOnlineStream", "Lio/reactivex/Observable;", "", "network-observer_release"}, k = 1, mv = {1, 1, 15})
public final class OnlineRepositoryOnNetworkObserver implements OnlineRepository {
    private final NetworkObserver networkObserver;

    public OnlineRepositoryOnNetworkObserver(NetworkObserver networkObserver) {
        Intrinsics.checkParameterIsNotNull(networkObserver, "networkObserver");
        this.networkObserver = networkObserver;
    }

    // Emits the current online state first, then re-evaluates it on every network change.
    @Override
    public Observable<Boolean> isOnlineStream() {
        Observable startWith = this.networkObserver.observeNetworkChanges().toObservable().map(new Function<Object, Boolean>() {
            @Override
            public Boolean apply(Object it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return networkObserver.isOnline();
            }
        }).startWith(Boolean.valueOf(this.networkObserver.isOnline()));
        Intrinsics.checkExpressionValueIsNotNull(startWith, "networkObserver.observeN\u2026tworkObserver.isOnline())");
        return startWith;
    }
}
