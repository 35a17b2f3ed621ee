/*
 * Exposes three network auto-connect toggles of a VpnAutoSwitcher as a stream of UI snapshots. The
 * constructor wraps each toggle's getter and setter in a named ActiveSwitch held in settingsList.
 * transform turns each incoming event into a write on the switch whose name matches, then emits a
 * fresh snapshot built by getValidSettingsList. One snapshot is also emitted first, before any
 * event. The VpnAutoSwitcher is the only store of the values, and the presenter keeps no copies.
 */
package com.anchorfree.vpnautoconnect.presenter;

import app.base.BasePresenter;
import com.anchorfree.architecture.vpn.VpnAutoSwitcher;
import com.anchorfree.vpnautoconnect.common.ActiveSwitch;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class NetworksPresenter extends BasePresenter<NetworksUiEvent, NetworksUiData> {

    /**
     * Order here fixes the order of entries in every snapshot: unsecured Wi-Fi, secured Wi-Fi,
     * then mobile network. Names should stay unique, since the event lookup takes the first match.
     */
    private final List<ActiveSwitch> settingsList;
    private final VpnAutoSwitcher vpnAutoSwitcher;

    public NetworksPresenter(final VpnAutoSwitcher vpnAutoSwitcher) {
        super(null, 1, null);
        Intrinsics.checkParameterIsNotNull(vpnAutoSwitcher, "vpnAutoSwitcher");
        this.vpnAutoSwitcher = vpnAutoSwitcher;

        // The six local classes below are the setter and getter callbacks. Each one reaches
        // vpnAutoSwitcher through the enclosing instance at call time, so the field must already
        // be assigned, as it is above.
        final class UnsecuredWifiSetter extends Lambda implements Function1 {
            UnsecuredWifiSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Kotlin's Function1 passes a boxed Boolean; a null argument would throw
                // NullPointerException on unboxing.
                setValue(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void setValue(boolean value) {
                NetworksPresenter.this.vpnAutoSwitcher.setTurnOnIfUnsecuredWifi(value);
            }
        }

        final class UnsecuredWifiGetter extends Lambda implements Function0 {
            UnsecuredWifiGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Boxes the boolean so it fits Function0's Object return type.
                return getValue();
            }

            public final boolean getValue() {
                return NetworksPresenter.this.vpnAutoSwitcher.getTurnOnIfUnsecuredWifi();
            }
        }

        final class SecuredWifiSetter extends Lambda implements Function1 {
            SecuredWifiSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                setValue(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void setValue(boolean value) {
                NetworksPresenter.this.vpnAutoSwitcher.setTurnOnIfSecuredWifi(value);
            }
        }

        final class SecuredWifiGetter extends Lambda implements Function0 {
            SecuredWifiGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                return getValue();
            }

            public final boolean getValue() {
                return NetworksPresenter.this.vpnAutoSwitcher.getTurnOnIfSecuredWifi();
            }
        }

        final class MobileNetworkSetter extends Lambda implements Function1 {
            MobileNetworkSetter() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                setValue(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void setValue(boolean value) {
                NetworksPresenter.this.vpnAutoSwitcher.setTurnOnIfMobileNetwork(value);
            }
        }

        final class MobileNetworkGetter extends Lambda implements Function0 {
            MobileNetworkGetter() {
                super(0);
            }

            @Override
            public Object invoke() {
                return getValue();
            }

            public final boolean getValue() {
                return NetworksPresenter.this.vpnAutoSwitcher.getTurnOnIfMobileNetwork();
            }
        }

        // These names are the keys that event names are compared against with string equality; an
        // event carrying any other name changes nothing.
        this.settingsList = CollectionsKt.mutableListOf(
                new ActiveSwitch("com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.turn_on_if_unsecured_wifi", new UnsecuredWifiSetter(), new UnsecuredWifiGetter()),
                new ActiveSwitch("com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.turn_on_if_secured_wifi", new SecuredWifiSetter(), new SecuredWifiGetter()),
                new ActiveSwitch("com.anchorfree.vpnautoconnect.VpnAutoSwitcherImpl.turn_on_if_mobile_network", new MobileNetworkSetter(), new MobileNetworkGetter())
        );
    }

    // Snapshot of the current value of every switch.
    private final Observable<NetworksUiData> getValidSettingsList() {
        // fromCallable defers the reads until subscription, so a snapshot built before a write
        // still sees that write when it is subscribed after it, which is how andThen uses it in
        // transform.
        Observable observable = Observable.fromCallable(new Callable<List<NetworkState>>() {
            @Override
            public final List<NetworkState> call() {
                Iterable iterable = settingsList;
                // collectionSizeOrDefault returns the size of a Collection, so the capacity here
                // is 3; the 10 applies only to iterables that are not collections.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (ActiveSwitch toggle : (Iterable<ActiveSwitch>) iterable) {
                    // Each getValue calls through to the VpnAutoSwitcher, so every snapshot reads
                    // the current values.
                    arrayList.add(new NetworkState(toggle.getName(), toggle.getValue()));
                }
                return arrayList;
            }
        });
        // Converts the list to NetworksUiData with the constructor reference, wrapped so that
        // RxJava's map can take it.
        NetworksUiDataConstructor constructor = NetworksUiDataConstructor.INSTANCE;
        Object o = constructor;
        if (o != null) {
            o = new Function1Adapter(constructor);
        }
        Observable mapped = observable.map((Function) o);
        Intrinsics.checkExpressionValueIsNotNull(mapped, "Observable\n        .from…   .map(::NetworksUiData)");
        return mapped;
    }

    @Override
    protected Observable<NetworksUiData> transform(Observable<NetworksUiEvent> upstream) {
        // Output starts with one snapshot from startWith and then adds one more for each event.
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        // flatMap handles each event on its own. The write runs in a Completable, and andThen
        // subscribes to a new snapshot only after the write completes, so the snapshot includes
        // that write.
        Observable events = upstream.flatMap(new Function<NetworksUiEvent, Observable<NetworksUiData>>() {
            @Override
            public final Observable<NetworksUiData> apply(final NetworksUiEvent event) {
                Intrinsics.checkParameterIsNotNull(event, "event");
                return Completable.fromAction(new Action() {
                    @Override
                    public final void run() {
                        // Linear search for the first switch whose name equals the event's name;
                        // obj stays null if none matches.
                        Iterator it = settingsList.iterator();
                        Object obj = null;
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (Intrinsics.areEqual(((ActiveSwitch) next).getName(), event.getState().getName())) {
                                    obj = next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        ActiveSwitch toggleSetting = (ActiveSwitch) obj;
                        // With no match nothing is written, but andThen still emits a snapshot, so
                        // the UI receives the current values again.
                        if (toggleSetting != null) {
                            toggleSetting.setValue(event.getState().getState());
                        }
                    }
                }).andThen(getValidSettingsList());
            }
        }).startWith(getValidSettingsList());
        Intrinsics.checkExpressionValueIsNotNull(events, "upstream\n        .flatMa\u2026h(getValidSettingsList())");
        return events;
    }
}
