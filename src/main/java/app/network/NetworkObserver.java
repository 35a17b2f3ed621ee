package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import app.ext.PatternFactoryKt;
import app.logging.Logger;
import architecture.repositories.NetworkInfoResolver;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00172\u00020\u0001:\u0001\u0017B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\f\u001a\u00020\bH\u0002J\b\u0010\r\u001a\u00020\bH\u0016J\b\u0010\u000e\u001a\u00020\bH\u0002J\b\u0010\u000f\u001a\u00020\bH\u0016J\b\u0010\u0010\u001a\u00020\u0011H\u0003J\b\u0010\u0012\u001a\u00020\bH\u0016J\u0006\u0010\u0013\u001a\u00020\u0014J\f\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u000b0\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0018", d2 = {"Lcom/anchorfree/networkobserver/NetworkObserver;",
        "Lcom/anchorfree/architecture/repositories/NetworkInfoResolver;", "context", "Landroid/content/Context;",
        "networkInfoProvider", "Lcom/anchorfree/networkobserver/NetworkInfoProvider;",
        "(Landroid/content/Context;Lcom/anchorfree/networkobserver/NetworkInfoProvider;)V", "networkHash", "", "relay",
        "Lcom/jakewharton/rxrelay2/Relay;", "", "computeNetworkHash", "getCellularCarrier", "getCurrentSsid",
        "getNetworkHash", "getNetworkType", "", "getNetworkTypeString", "isOnline", "", "observeNetworkChanges",
        "Lio/reactivex/Flowable;", "Companion", "network-observer_release"}, k = 1, mv = {1, 1, 15})
public final class NetworkObserver implements NetworkInfoResolver {
    private final NetworkInfoProvider networkInfoProvider;
    private String networkHash;
    private final Relay<Object> relay;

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

    public NetworkObserver(Context context, NetworkInfoProvider networkInfoProvider) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(networkInfoProvider, "networkInfoProvider");
        this.networkInfoProvider = networkInfoProvider;
        PublishRelay<Object> create = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishRelay.create()");
        this.relay = create;
        this.networkHash = computeNetworkHash();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Logger.debug(String.valueOf(intent));
                relay.accept(intent);
                networkHash = computeNetworkHash();
            }
        }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    // Carrier name, Wi-Fi SSID or connection kind, without quotes.
    private final String computeNetworkHash() {
        String networkName;
        int networkType = getNetworkType();
        if (networkType == 0) {
            networkName = getCellularCarrier();
        } else if (networkType != 1) {
            networkName = networkType != 2 ? "DISCONNECTED" : "ETHERNET";
        } else {
            networkName = getCurrentSsid();
        }
        return PatternFactoryKt.md5(StringsKt.replace(networkName, "\"", "", false));
    }

    private final String getCurrentSsid() {
        boolean hasSsid;
        NetworkInfo wifiNetworkInfo = this.networkInfoProvider.getWifiNetworkInfo();
        WifiInfo wifiInfo = this.networkInfoProvider.getWifiInfo();
        if (wifiNetworkInfo != null && wifiInfo != null && wifiNetworkInfo.isConnected()) {
            CharSequence ssidChars = wifiInfo.getSSID();
            Intrinsics.checkExpressionValueIsNotNull(ssidChars, "wifiInfo.ssid");
            if (ssidChars.length() > 0) {
                hasSsid = true;
            } else {
                hasSsid = false;
            }
            if (hasSsid) {
                String ssid = wifiInfo.getSSID();
                Intrinsics.checkExpressionValueIsNotNull(ssid, "wifiInfo.ssid");
                return ssid;
            }
        }
        return "UNKNOWN_SSID";
    }

    // -1 when not connected, 0 for mobile types, 1 for Wi-Fi, 2 for any other connection.
    public final int getNetworkType() {
        NetworkInfo networkInfo = this.networkInfoProvider.getActiveNetworkInfo();
        if (networkInfo == null || networkInfo.getState() != NetworkInfo.State.CONNECTED) {
            return -1;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_MOBILE_MMS:
            case ConnectivityManager.TYPE_MOBILE_SUPL:
            case ConnectivityManager.TYPE_MOBILE_DUN:
            case ConnectivityManager.TYPE_MOBILE_HIPRI:
            case ConnectivityManager.TYPE_WIMAX:
                return 0;
            case ConnectivityManager.TYPE_WIFI:
                return 1;
            default:
                return 2;
        }
    }

    // True when the scan result of the current Wi-Fi names a key scheme; false for an open one.
    // A Wi-Fi missing from the scan results counts as secured.
    public final boolean isSecuredWifi() {
        String ssid = StringsKt.replace(getCurrentSsid(), "\"", "", false);
        for (ScanResult result : this.networkInfoProvider.getScanResults()) {
            if (ssid.equals(result.SSID)) {
                String capabilities = String.valueOf(result.capabilities);
                return capabilities.contains("WEP") || capabilities.contains("PSK")
                        || capabilities.contains("EAP") || capabilities.contains("SAE");
            }
        }
        return true;
    }

    public String getCellularCarrier() {
        boolean notEmpty;
        String carrierName = this.networkInfoProvider.getCarrierName();
        if (carrierName != null) {
            if (carrierName.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }
            if (!notEmpty) {
                carrierName = null;
            }
            if (carrierName != null) {
                return carrierName;
            }
        }
        return "UNKNOWN_CARRIER";
    }

    public final boolean isOnline() {
        return getNetworkType() != -1;
    }

    public final Flowable<Object> observeNetworkChanges() {
        Flowable<Object> flowable = this.relay.toFlowable(BackpressureStrategy.LATEST);
        Intrinsics.checkExpressionValueIsNotNull(flowable, "relay.toFlowable(LATEST)");
        return flowable;
    }
}
