package garvaza.update;

import architecture.daemons.Daemon;
import architecture.repositories.FireshieldRepository;
import architecture.repositories.UserAccountRepository;
import app.scheduler.SchedulerProvider;
import app.storage.Storage;
import kraken.extensions.KrakenExtensionsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import com.anchorfree.architecture.data.AvailableCarriers;
import com.anchorfree.kraken.Kraken;
import com.anchorfree.kraken.config.RemoteConfig;

import io.reactivex.Observable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;
import io.reactivex.disposables.CompositeDisposable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(bv = {1, 0, 3}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\0 \"2\u00020\u0001:\u0001\"B-\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\b\u0010\u001d\u001a\u00020\u000fH\u0002J\b\u0010\u001e\u001a\u00020\u001fH\u0016J\b\u0010 \u001a\u00020\u001fH\u0002J\b\u0010!\u001a\u00020\u001fH\u0002R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u001c\u0010\r\u001a\u0010\u0012\f\u0012\n \u0010*\u0004\u0018\u00010\u000f0\u000f0\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\n \u0010*\u0004\u0018\u00010\u00140\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0015\u001a\u00020\u00168VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0017\u0010\u0018R\u0016\u0010\u0019\u001a\u0004\u0018\u00010\u001a8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u001cR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006#", d2 = {"Lcom/anchorfree/multicarrierupdatedaemon/GarvazaUpdateDaemon;",
        "Lcom/anchorfree/architecture/daemons/Daemon;", "userAccountRepository",
        "Lcom/anchorfree/architecture/repositories/UserAccountRepository;", "storage",
        "Lcom/anchorfree/architecture/storage/Storage;", "kraken", "Lcom/anchorfree/kraken/Kraken;",
        "garvazaLocationsRepository", "Lcom/anchorfree/architecture/repositories/GarvazaLocationsRepository;",
        "appSchedulers", "Lcom/anchorfree/architecture/rx/AppSchedulers;",
        "(Lcom/anchorfree/architecture/repositories/UserAccountRepository;Lcom/anchorfree/architecture/storage/Storage;Lcom/anchorfree/kraken/Kraken;Lcom/anchorfree/architecture/repositories/GarvazaLocationsRepository;Lcom/anchorfree/architecture/rx/AppSchedulers;)V",
        "availableCarriersObservable", "Lio/reactivex/Observable;",
        "Lcom/anchorfree/architecture/data/AvailableCarriers;", "kotlin.jvm.PlatformType", "disposables",
        "Lio/reactivex/disposables/CompositeDisposable;", "moshi", "Lcom/squareup/moshi/Moshi;", "tag", "", "getTag",
        "()Ljava/lang/String;", "trigger", "Lcom/firebase/jobdispatcher/JobTrigger;", "getTrigger",
        "()Lcom/firebase/jobdispatcher/JobTrigger;", "defaultCarriers", "start", "",
        "startListeningForRemoteConfigUpdates", "synUserAccountRepositoryData", "Companion",
        "garvaza-update-daemon_release"}, k = 1, mv = {1, 1, 15})
public final class GarvazaUpdateDaemon implements Daemon {
    private final UserAccountRepository userAccountRepository;
    private final Kraken kraken;
    private final FireshieldRepository garvazaLocationsRepository;
    private final SchedulerProvider appSchedulers;
    private final CompositeDisposable disposables;
    private Observable<AvailableCarriers> availableCarriersObservable;
    private final Moshi moshi;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public GarvazaUpdateDaemon(UserAccountRepository userAccountRepository, Storage storage, Kraken kraken, FireshieldRepository garvazaLocationsRepository, SchedulerProvider appSchedulers) {
        Intrinsics.checkParameterIsNotNull(userAccountRepository, "userAccountRepository");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(kraken, "kraken");
        Intrinsics.checkParameterIsNotNull(garvazaLocationsRepository, "garvazaLocationsRepository");
        Intrinsics.checkParameterIsNotNull(appSchedulers, "appSchedulers");
        this.userAccountRepository = userAccountRepository;
        this.kraken = kraken;
        this.garvazaLocationsRepository = garvazaLocationsRepository;
        this.appSchedulers = appSchedulers;
        this.disposables = new CompositeDisposable();
        this.moshi = new Moshi.Builder().build();
        AvailableCarriers value = defaultCarriers();
        JsonAdapter adapter = this.moshi.adapter(AvailableCarriers.class);
        Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter(AvailableCarriers::class.java)");
        this.availableCarriersObservable = storage.observeJson("com.anchorfree.firebaseauth.FirebaseUserAccountRepository.available_carriers", value, adapter);
    }

    // Follows the remote config of every available carrier and updates the current location on each change.
    private final void startListeningForRemoteConfigUpdates() {
        this.disposables.add(this.availableCarriersObservable.switchMap(new Function<AvailableCarriers, Observable<RemoteConfig>>() {
            @Override
            public final Observable<RemoteConfig> apply(AvailableCarriers availableCarriers) {
                Intrinsics.checkParameterIsNotNull(availableCarriers, "availableCarriers");
                return Observable.fromIterable(availableCarriers.getCarriers().keySet()).flatMap(new Function<String, Observable<RemoteConfig>>() {
                    @Override
                    public final Observable<RemoteConfig> apply(String carrier) {
                        Intrinsics.checkParameterIsNotNull(carrier, "carrier");
                        return KrakenExtensionsKt.getCustomKrakenForCarrier(kraken, carrier).remoteConfig().observeChanges();
                    }
                });
            }
        }).flatMapCompletable(new Function<RemoteConfig, CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(RemoteConfig it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return garvazaLocationsRepository.syncSelectedLocation();
            }
        }).hide().subscribeOn(this.appSchedulers.io()).subscribe(LocationUpdatedLogger.INSTANCE, LocationErrorLogger.INSTANCE));
    }

    private final void syncUserAccountRepositoryData() {
        this.disposables.add(this.garvazaLocationsRepository.applyFallbackCarrier().andThen(this.userAccountRepository.syncCarriers()).subscribeOn(this.appSchedulers.io()).retryWhen(RetryAfterFiveSeconds.INSTANCE).subscribe(CarriersUpdatedLogger.INSTANCE, CarriersErrorLogger.INSTANCE));
    }

    private final AvailableCarriers defaultCarriers() {
        return AvailableCarriers.Companion.empty();
    }

    @Override
    public void start() {
        this.disposables.clear();
        syncUserAccountRepositoryData();
        startListeningForRemoteConfigUpdates();
    }
}
