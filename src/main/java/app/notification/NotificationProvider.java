package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.logging.Logger;
import app.storage.Storage;
import app.storage.StorageValueDelegate;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 +2\u00020\u0001:\u0001+B/\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u0006\u0010\u001e\u001a\u00020\u001fJ\b\u0010 \u001a\u00020\u001fH\u0002J\b\u0010!\u001a\u00020\"H\u0002J\u000e\u0010#\u001a\u00020\u001f2\u0006\u0010$\u001a\u00020\u0010J\u0006\u0010%\u001a\u00020\"J\b\u0010\u0013\u001a\u00020\u001fH\u0002J\b\u0010\u001a\u001a\u00020\u001fH\u0002J\u0018\u0010&\u001a\u00020\"2\u0006\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020*H\u0002R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R+\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0011\u001a\u00020\u00128F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0018\u0010\u0019\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R+\u0010\u001a\u001a\u00020\u00122\u0006\u0010\u0011\u001a\u00020\u00128F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001d\u0010\u0019\u001a\u0004\b\u001b\u0010\u0015\"\u0004\b\u001c\u0010\u0017R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/anchorfree/notifications/NotificationProvider;",
        "", "notificationFactory", "Lcom/anchorfree/notifications/NotificationFactory;", "vpn",
        "Lcom/anchorfree/kraken/vpn/Vpn;", "vpnAutoSwitcher", "Lcom/anchorfree/architecture/vpn/VpnAutoSwitcher;",
        "storage", "Lcom/anchorfree/architecture/storage/Storage;", "notificationManager",
        "Landroid/app/NotificationManager;",
        "(Lcom/anchorfree/notifications/NotificationFactory;Lcom/anchorfree/kraken/vpn/Vpn;Lcom/anchorfree/architecture/vpn/VpnAutoSwitcher;Lcom/anchorfree/architecture/storage/Storage;Landroid/app/NotificationManager;)V",
        "compositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "notificationProviderConfig",
        "Lcom/anchorfree/notifications/NotificationProviderConfig;", "<set-?>", "", "showHighRiskNotification",
        "getShowHighRiskNotification", "()Z", "setShowHighRiskNotification", "(Z)V",
        "showHighRiskNotification$delegate", "Lcom/anchorfree/architecture/storage/StorageValueDelegate;",
        "showLowRiskNotification", "getShowLowRiskNotification", "setShowLowRiskNotification",
        "showLowRiskNotification$delegate", "clear", "", "dismissNotifications", "dismissVpnStateNotification",
        "Lio/reactivex/Completable;", "init", "config", "reset", "showVpnStateNotification", "notificationConfig",
        "Lcom/anchorfree/notifications/NotificationConfig;", "notificationConfigParser",
        "Lcom/anchorfree/notifications/NotificationConfigParser;", "Companion", "notifications_release"}, k = 1, mv = {1,
        1, 15})
public final class NotificationProvider {
    static final kotlin.reflect.KProperty[] $$delegatedProperties = {Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationProvider.class), "showHighRiskNotification",
            "getShowHighRiskNotification()Z")),
            Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationProvider.class), "showLowRiskNotification", "getShowLowRiskNotification()Z"))};
    private final io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private final NotificationFactory notificationFactory;
    private final NotificationManager notificationManager;
    private NotificationProviderConfig notificationProviderConfig;
    private final StorageValueDelegate showHighRiskNotification$delegate;
    private final StorageValueDelegate showLowRiskNotification$delegate;
    private final Storage storage;
    private final Vpn vpn;
    private final ConnectionManager vpnAutoSwitcher;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public NotificationProvider(NotificationFactory notificationFactory, Vpn vpn, ConnectionManager vpnAutoSwitcher, Storage storage, NotificationManager notificationManager) {
        Intrinsics.checkParameterIsNotNull(notificationFactory, "notificationFactory");
        Intrinsics.checkParameterIsNotNull(vpn, "vpn");
        Intrinsics.checkParameterIsNotNull(vpnAutoSwitcher, "vpnAutoSwitcher");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(notificationManager, "notificationManager");
        this.notificationFactory = notificationFactory;
        this.vpn = vpn;
        this.vpnAutoSwitcher = vpnAutoSwitcher;
        this.storage = storage;
        this.notificationManager = notificationManager;
        this.showHighRiskNotification$delegate = Storage.DefaultImpls.booleanValue$default(this.storage, "com.anchorfree.notifications.NotificationProvider.show_notifications", true, false, 4, null);
        this.showLowRiskNotification$delegate = Storage.DefaultImpls.booleanValue$default(this.storage, "com.anchorfree.notifications.NotificationProvider.show_low_risk_notification", true, false, 4, null);
        this.compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
    }

    private final io.reactivex.Completable cancelVpnStateNotification() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                // 777 is the id under which the VPN state notification is posted
                NotificationProvider.getNotificationManager$p(NotificationProvider.this).cancel(777);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026RISK_DETECTION)\n        }");
        return completable;
    }

    public static final io.reactivex.Completable dismissVpnStateNotification(NotificationProvider notificationProvider) {
        return notificationProvider.cancelVpnStateNotification();
    }

    public static final NotificationFactory getNotificationFactory$p(NotificationProvider notificationProvider) {
        return notificationProvider.notificationFactory;
    }

    public static final NotificationManager getNotificationManager$p(NotificationProvider notificationProvider) {
        return notificationProvider.notificationManager;
    }

    public static final NotificationProviderConfig getNotificationProviderConfig$p(NotificationProvider notificationProvider) {
        NotificationProviderConfig notificationProviderConfig = notificationProvider.notificationProviderConfig;
        if (notificationProviderConfig != null) {
            return notificationProviderConfig;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notificationProviderConfig");
        throw null;
    }

    private final void observeHighRiskNotification() {
        this.compositeDisposable.add(this.vpnAutoSwitcher.observeHighRisk().filter(new io.reactivex.functions.Predicate<Intent>() {
            @Override
            public final boolean test(Intent it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return NotificationProvider.this.getShowHighRiskNotification();
            }
        }).flatMapCompletable(new io.reactivex.functions.Function<Intent, io.reactivex.CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(Intent intent) {
                Intrinsics.checkParameterIsNotNull(intent, "<anonymous parameter 0>");
                Logger.debug("Show high risk notification");
                NotificationProvider provider = NotificationProvider.this;
                return NotificationProvider.showVpnStateNotification(provider, NotificationProvider.getNotificationProviderConfig$p(provider).getHighRiskWifiDetectionConfig(), NotificationProvider.getNotificationProviderConfig$p(NotificationProvider.this).getNotificationConfigParser()).doOnError(HighRiskErrorLogger.INSTANCE).onErrorComplete();
            }
        }).subscribe());
    }

    private final void observeLowRiskNotification() {
        this.compositeDisposable.add(this.vpnAutoSwitcher.observeLowRisk().filter(new io.reactivex.functions.Predicate<Intent>() {
            @Override
            public final boolean test(Intent it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return NotificationProvider.this.getShowLowRiskNotification();
            }
        }).flatMapCompletable(new io.reactivex.functions.Function<Intent, io.reactivex.CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(Intent intent) {
                Intrinsics.checkParameterIsNotNull(intent, "<anonymous parameter 0>");
                Logger.debug("Show low risk notification");
                NotificationProvider provider = NotificationProvider.this;
                return NotificationProvider.showVpnStateNotification(provider, NotificationProvider.getNotificationProviderConfig$p(provider).getLowRiskNotificationConfig(), NotificationProvider.getNotificationProviderConfig$p(NotificationProvider.this).getNotificationConfigParser()).doOnError(LowRiskErrorLogger.INSTANCE).onErrorComplete();
            }
        }).subscribe());
    }

    private final void observeVpnState() {
        this.compositeDisposable.add(this.vpn.observeConnectionStatus().doOnNext(StatusLogger.INSTANCE).map(VpnStateMapper.INSTANCE).distinctUntilChanged().filter(ConnectedStateFilter.INSTANCE).doOnNext(DismissLogger.INSTANCE)
                .flatMapCompletable(new io.reactivex.functions.Function<VpnState, io.reactivex.CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(VpnState state) {
                Intrinsics.checkParameterIsNotNull(state, "<anonymous parameter 0>");
                return NotificationProvider.dismissVpnStateNotification(NotificationProvider.this).doOnError(VpnStateErrorLogger.INSTANCE).onErrorComplete();
            }
        }).subscribe());
    }

    public static final io.reactivex.Completable showVpnStateNotification(NotificationProvider notificationProvider, NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        return notificationProvider.showNotification(notificationConfig, notificationConfigParser);
    }

    private final io.reactivex.Completable showNotification(NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        io.reactivex.Completable completable = cancelVpnStateNotification().andThen(io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                Notification notification = NotificationProvider.getNotificationFactory$p(NotificationProvider.this).createNotification(notificationConfig, notificationConfigParser);
                NotificationProvider.getNotificationManager$p(NotificationProvider.this).notify(777, notification);
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(completable, "dismissVpnStateNotificat\u2026ification)\n            })");
        return completable;
    }

    public final void clear() {
        this.compositeDisposable.clear();
    }

    public final io.reactivex.Completable enableNotifications() {
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                NotificationProvider.this.setShowHighRiskNotification(true);
                NotificationProvider.this.setShowLowRiskNotification(true);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026fication = true\n        }");
        return completable;
    }

    public final boolean getShowHighRiskNotification() {
        return ((Boolean) this.showHighRiskNotification$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final boolean getShowLowRiskNotification() {
        return ((Boolean) this.showLowRiskNotification$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void init(NotificationProviderConfig config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        clear();
        this.notificationProviderConfig = config;
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.compositeDisposable;
        io.reactivex.disposables.Disposable disposable = this.storage.observeBoolean("com.anchorfree.notifications.NotificationProvider.show_notifications", true).filter(NotificationsOffFilter.INSTANCE).doOnNext(CloseLogger.INSTANCE).flatMapCompletable(new io.reactivex.functions.Function<Boolean, io.reactivex.CompletableSource>() {
            @Override
            public final io.reactivex.Completable apply(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return NotificationProvider.dismissVpnStateNotification(NotificationProvider.this);
            }
        }).subscribe();
        Intrinsics.checkExpressionValueIsNotNull(disposable, "storage.observeBoolean(K\u2026             .subscribe()");
        compositeDisposable.add(disposable);
        observeHighRiskNotification();
        observeLowRiskNotification();
        observeVpnState();
    }

    public final void setShowHighRiskNotification(boolean value) {
        this.showHighRiskNotification$delegate.setValue(this, $$delegatedProperties[0], value);
    }

    public final void setShowLowRiskNotification(boolean value) {
        this.showLowRiskNotification$delegate.setValue(this, $$delegatedProperties[1], value);
    }
}
