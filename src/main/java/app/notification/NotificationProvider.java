package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.log.Logger;
import app.storage.Storage;
import app.storage.StorageValueDelegate;
import app.vpn.metrics.ConnectionManager;

import com.anchorfree.kraken.vpn.Vpn;
import com.anchorfree.kraken.vpn.VpnState;

import h.f0.d.j_2;
import h.f0.d.v;

@h.m_2(bv = {1, 0, 3}, d1 = "\0\\\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\u0007\u0018\0 +2\u00020\u0001:\u0001+B/\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\u0006\u0010\u001e\u001a\u00020\u001fJ\b\u0010 \u001a\u00020\u001fH\u0002J\b\u0010!\u001a\u00020\"H\u0002J\u000e\u0010#\u001a\u00020\u001f2\u0006\u0010$\u001a\u00020\u0010J\u0006\u0010%\u001a\u00020\"J\b\u0010\u0013\u001a\u00020\u001fH\u0002J\b\u0010\u001a\u001a\u00020\u001fH\u0002J\u0018\u0010&\u001a\u00020\"2\u0006\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020*H\u0002R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\u0010X\u0082.\u00a2\u0006\u0002\n\0R+\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0011\u001a\u00020\u00128F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0018\u0010\u0019\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R+\u0010\u001a\u001a\u00020\u00122\u0006\u0010\u0011\u001a\u00020\u00128F@FX\u0086\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u001d\u0010\u0019\u001a\u0004\b\u001b\u0010\u0015\"\u0004\b\u001c\u0010\u0017R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006,", d2 = {"Lcom/anchorfree/notifications/NotificationProvider;",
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
    static final h.i0.l_2[] $$delegatedProperties = {v.a(new h.f0.d.m_2(v.a(NotificationProvider.class), "showHighRiskNotification",
            "getShowHighRiskNotification()Z")),
            v.a(new h.f0.d.m_2(v.a(NotificationProvider.class), "showLowRiskNotification", "getShowLowRiskNotification()Z"))};
    private final f.b.z.a_2 compositeDisposable;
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

        public Companion(h.f0.d.g_2 marker) {
            this();
        }
    }

    public NotificationProvider(NotificationFactory notificationFactory, Vpn vpn, ConnectionManager vpnAutoSwitcher, Storage storage, NotificationManager notificationManager) {
        j_2.b(notificationFactory, "notificationFactory");
        j_2.b(vpn, "vpn");
        j_2.b(vpnAutoSwitcher, "vpnAutoSwitcher");
        j_2.b(storage, "storage");
        j_2.b(notificationManager, "notificationManager");
        this.notificationFactory = notificationFactory;
        this.vpn = vpn;
        this.vpnAutoSwitcher = vpnAutoSwitcher;
        this.storage = storage;
        this.notificationManager = notificationManager;
        this.showHighRiskNotification$delegate = Storage.DefaultImpls.booleanDelegate$default(this.storage, "com.anchorfree.notifications.NotificationProvider.show_notifications", true, false, 4, null);
        this.showLowRiskNotification$delegate = Storage.DefaultImpls.booleanDelegate$default(this.storage, "com.anchorfree.notifications.NotificationProvider.show_low_risk_notification", true, false, 4, null);
        this.compositeDisposable = new f.b.z.a_2();
    }

    private final f.b.b_2 cancelVpnStateNotification() {
        f.b.b_2 b = f.b.b_2.b(new f.b.b0.a_2() {
            @Override
            public final void run() {
                // 777 is the id under which the VPN state notification is posted
                NotificationProvider.getNotificationManager$p(NotificationProvider.this).cancel(777);
            }
        });
        j_2.a(b, "Completable.fromAction {\u2026RISK_DETECTION)\n        }");
        return b;
    }

    public static final f.b.b_2 dismissVpnStateNotification(NotificationProvider notificationProvider) {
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
        j_2.c("notificationProviderConfig");
        throw null;
    }

    private final void observeHighRiskNotification() {
        this.compositeDisposable.c(this.vpnAutoSwitcher.observeHighRisk().a(new f.b.b0.m_2<Intent>() {
            @Override
            public final boolean a(Intent it) {
                j_2.b(it, "it");
                return NotificationProvider.this.getShowHighRiskNotification();
            }
        }).f(new f.b.b0.k_2<Intent, f.b.f_2>() {
            @Override
            public final f.b.b_2 apply(Intent intent) {
                j_2.b(intent, "<anonymous parameter 0>");
                Logger.log("Show high risk notification", new Object[0]);
                NotificationProvider provider = NotificationProvider.this;
                return NotificationProvider.showVpnStateNotification(provider, NotificationProvider.getNotificationProviderConfig$p(provider).getHighRiskNotificationConfig(), NotificationProvider.getNotificationProviderConfig$p(NotificationProvider.this).getNotificationConfigParser()).a(HighRiskErrorLogger.INSTANCE).b();
            }
        }).d());
    }

    private final void observeLowRiskNotification() {
        this.compositeDisposable.c(this.vpnAutoSwitcher.observeLowRisk().a(new f.b.b0.m_2<Intent>() {
            @Override
            public final boolean a(Intent it) {
                j_2.b(it, "it");
                return NotificationProvider.this.getShowLowRiskNotification();
            }
        }).f(new f.b.b0.k_2<Intent, f.b.f_2>() {
            @Override
            public final f.b.b_2 apply(Intent intent) {
                j_2.b(intent, "<anonymous parameter 0>");
                Logger.log("Show low risk notification", new Object[0]);
                NotificationProvider provider = NotificationProvider.this;
                return NotificationProvider.showVpnStateNotification(provider, NotificationProvider.getNotificationProviderConfig$p(provider).getLowRiskNotificationConfig(), NotificationProvider.getNotificationProviderConfig$p(NotificationProvider.this).getNotificationConfigParser()).a(LowRiskErrorLogger.INSTANCE).b();
            }
        }).d());
    }

    private final void observeVpnState() {
        this.compositeDisposable.c(this.vpn.observeConnectionStatus().c(StatusLogger.INSTANCE).i(VpnStateMapper.INSTANCE).d().a(ConnectedStateFilter.INSTANCE).c(DismissLogger.INSTANCE)
                .f(new f.b.b0.k_2<VpnState, f.b.f_2>() {
            @Override
            public final f.b.b_2 apply(VpnState state) {
                j_2.b(state, "<anonymous parameter 0>");
                return NotificationProvider.dismissVpnStateNotification(NotificationProvider.this).a(VpnStateErrorLogger.INSTANCE).b();
            }
        }).d());
    }

    public static final f.b.b_2 showVpnStateNotification(NotificationProvider notificationProvider, NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        return notificationProvider.showNotification(notificationConfig, notificationConfigParser);
    }

    private final f.b.b_2 showNotification(NotificationConfig notificationConfig, NotificationConfigParser notificationConfigParser) {
        f.b.b_2 completable = cancelVpnStateNotification().a(f.b.b_2.b(new f.b.b0.a_2() {
            @Override
            public final void run() {
                Notification notification = NotificationProvider.getNotificationFactory$p(NotificationProvider.this).createNotification(notificationConfig, notificationConfigParser);
                NotificationProvider.getNotificationManager$p(NotificationProvider.this).notify(777, notification);
            }
        }));
        j_2.a(completable, "dismissVpnStateNotificat\u2026ification)\n            })");
        return completable;
    }

    public final void clear() {
        this.compositeDisposable.b();
    }

    public final f.b.b_2 enableNotifications() {
        f.b.b_2 completable = f.b.b_2.b(new f.b.b0.a_2() {
            @Override
            public final void run() {
                NotificationProvider.this.setShowHighRiskNotification(true);
                NotificationProvider.this.setShowLowRiskNotification(true);
            }
        });
        j_2.a(completable, "Completable.fromAction {\u2026fication = true\n        }");
        return completable;
    }

    public final boolean getShowHighRiskNotification() {
        return ((Boolean) this.showHighRiskNotification$delegate.getValue(this, $$delegatedProperties[0])).booleanValue();
    }

    public final boolean getShowLowRiskNotification() {
        return ((Boolean) this.showLowRiskNotification$delegate.getValue(this, $$delegatedProperties[1])).booleanValue();
    }

    public final void init(NotificationProviderConfig config) {
        j_2.b(config, "config");
        clear();
        this.notificationProviderConfig = config;
        f.b.z.a_2 compositeDisposable = this.compositeDisposable;
        f.b.z.b_2 disposable = this.storage.observeBoolean("com.anchorfree.notifications.NotificationProvider.show_notifications", true).a(BooleanIdentityFilter.INSTANCE).c(CloseLogger.INSTANCE).f(new f.b.b0.k_2<Boolean, f.b.f_2>() {
            @Override
            public final f.b.b_2 apply(Boolean it) {
                j_2.b(it, "it");
                return NotificationProvider.dismissVpnStateNotification(NotificationProvider.this);
            }
        }).d();
        j_2.a(disposable, "storage.observeBoolean(K\u2026             .subscribe()");
        f.b.h0.a_2.a(compositeDisposable, disposable);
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
