package app.carrier;

import architecture.repositories.LocationRepository;
import app.storage.Storage;
import app.storage.StorageValueDelegate;

import com.anchorfree.architecture.data.JsonAdapterFactory;
import com.anchorfree.architecture.data.ServerLocation;
import com.anchorfree.kraken.client.ClientApi;
import com.anchorfree.kraken.client.VirtualLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = {"\0H\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\u0001\u0018\0  2\u00020\u0001:\u0001 B)\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\b\b\u0001\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u0016\u001a\u00020\fH\u0002J\b\u0010\u0017\u001a\u00020\fH\u0016J\u0014\u0010\u0018\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u001a0\u0019H\u0016J\u000e\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\f0\u0015H\u0016J\b\u0010\u001c\u001a\u00020\u001dH\u0016J\u0010\u0010\u001e\u001a\u00020\u001d2\u0006\u0010\u001f\u001a\u00020\fH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0R+\u0010\r\u001a\u00020\f2\u0006\u0010\u000b\u001a\u00020\f8B@BX\u0082\u008e\u0002\u00a2\u0006\u0012\n\u0004\b\u0012\u0010\u0013\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\f0\u0015X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006!"}, d2 = {"Lcom/anchorfree/serverlocationrepository/GarmeNexRepository;", "Lcom/anchorfree/architecture/repositories/LocationsRepository;", "clientApi", "Lcom/anchorfree/kraken/client/ClientApi;", "storage", "Lcom/anchorfree/architecture/storage/Storage;", "jsonAdapterFactory", "Lcom/anchorfree/architecture/data/JsonAdapterFactory;", "defaultCountryCode", "", "(Lcom/anchorfree/kraken/client/ClientApi;Lcom/anchorfree/architecture/storage/Storage;Lcom/anchorfree/architecture/data/JsonAdapterFactory;Ljava/lang/String;)V", "<set-?>", "Lcom/anchorfree/architecture/data/ServerLocation;", "selectedLocation", "getSelectedLocation", "()Lcom/anchorfree/architecture/data/ServerLocation;", "setSelectedLocation", "(Lcom/anchorfree/architecture/data/ServerLocation;)V", "selectedLocation$delegate", "Lcom/anchorfree/architecture/storage/StorageValueDelegate;", "selectedLocationObservable", "Lio/reactivex/Observable;", "defaultLocation", "getCurrentLocation", "getLocations", "Lio/reactivex/Single;", "", "observeCurrentLocation", "reset", "Lio/reactivex/Completable;", "setCurrentLocation", "location", "Companion", "server-location-repository_release"}, k = 1, mv = {1, 1, 15})
public final class GarmeNexRepository implements LocationRepository {
    private static final String SELECTED_VIRTUAL_LOCATION = "com.anchorfree.garmenex.GarmeNexRepository.SELECTED_VIRTUAL_LOCATION";
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(GarmeNexRepository.class), "selectedLocation", "getSelectedLocation()Lcom/anchorfree/architecture/data/ServerLocation;"))};
    private final ClientApi clientApi;
    private final String defaultCountryCode;
    private final StorageValueDelegate selectedLocationDelegate;
    private final Observable<ServerLocation> selectedLocationObservable;

    public static final class Companion {
        private Companion() {
        }
    }

    static {
        new Companion();
    }

    public GarmeNexRepository(ClientApi clientApi, Storage storage, JsonAdapterFactory jsonAdapterFactory, String defaultCountryCode) {
        Intrinsics.checkParameterIsNotNull(clientApi, "clientApi");
        Intrinsics.checkParameterIsNotNull(storage, "storage");
        Intrinsics.checkParameterIsNotNull(jsonAdapterFactory, "jsonAdapterFactory");
        Intrinsics.checkParameterIsNotNull(defaultCountryCode, "defaultCountryCode");
        this.clientApi = clientApi;
        this.defaultCountryCode = defaultCountryCode;
        this.selectedLocationDelegate = storage.json(SELECTED_VIRTUAL_LOCATION, defaultLocation(), jsonAdapterFactory.create());
        this.selectedLocationObservable = storage.observeJson(SELECTED_VIRTUAL_LOCATION, defaultLocation(), jsonAdapterFactory.create());
    }

    private final ServerLocation defaultLocation() {
        return new ServerLocation("", "", this.defaultCountryCode, "", new ServerLocation().getCarrier(), false);
    }

    private final void storeSelectedLocation(ServerLocation value) {
        this.selectedLocationDelegate.setValue(this, $$delegatedProperties[0], value);
    }

    /**
     * Resets the stored location to the default one.
     */
    @Override
    public Completable resetSelectedLocation() {
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                storeSelectedLocation(defaultLocation());
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable\n        .fro…faultLocation()\n        }");
        return completable;
    }

    @Override
    public Completable setSelectedLocation(final ServerLocation location) {
        Intrinsics.checkParameterIsNotNull(location, "location");
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                storeSelectedLocation(location);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable\n        .fro…tion = location\n        }");
        return completable;
    }

    @Override
    public Single<List<ServerLocation>> getServerLocations() {
        Single<List<ServerLocation>> locations = this.clientApi.getGarmeNex().map(new Function() {
            public final List apply(List virtualLocations) {
                Intrinsics.checkParameterIsNotNull(virtualLocations, "vl");
                List<ServerLocation> serverLocations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(virtualLocations, 10));
                for (VirtualLocation virtualLocation : (List<VirtualLocation>) virtualLocations) {
                    Intrinsics.checkExpressionValueIsNotNull(virtualLocation, "location");
                    serverLocations.add(ServerLocation.Companion.fromVirtualLocation(virtualLocation, ""));
                }

                // The location of the default country goes first, falling back to the default location
                ServerLocation primary = null;
                for (ServerLocation serverLocation : serverLocations) {
                    if (Intrinsics.areEqual(serverLocation.getCountryCode(), defaultCountryCode)) {
                        primary = serverLocation;
                        break;
                    }
                }
                if (primary == null) {
                    primary = defaultLocation();
                }

                Collection<ServerLocation> others = new ArrayList<>();
                for (ServerLocation serverLocation : serverLocations) {
                    if (!Intrinsics.areEqual(serverLocation, primary)) {
                        others.add(serverLocation);
                    }
                }
                List<ServerLocation> result = CollectionsKt.mutableListOf(new ServerLocation[]{primary});
                result.addAll(others);
                return result;
            }

            @Override
            public Object apply(Object obj) {
                return apply((List) obj);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(locations, "clientApi.virtualLocatio…}\n            }\n        }");
        return locations;
    }

    @Override
    public Observable<ServerLocation> selectedLocationStream() {
        return this.selectedLocationObservable;
    }

    @Override
    public ServerLocation getSelectedLocation() {
        return (ServerLocation) this.selectedLocationDelegate.getValue(this, $$delegatedProperties[0]);
    }
}
