package localized.locations;

import app.text.StringCodec;

import architecture.repositories.LocationRepository;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

@Metadata(
    bv = {1, 0, 3},
    k = 1,
    mv = {1, 1, 15},
    d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\0\u0018\u00002\u00020\u0001B\u0017\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0001\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\u0014\u0010\b\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00070\n0\tH\u0016J\f\u0010\u000b\u001a\u00060\fj\u0002`\rH\u0002J\u000e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00070\u000fH\u0016J\b\u0010\u0010\u001a\u00020\u0011H\u0016J\u0010\u0010\u0012\u001a\u00020\u00112\u0006\u0010\u0013\u001a\u00020\u0007H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014",
    d2 = {
            "Lcom/anchorfree/localizedlocationsrepository/LocalizedLocationsRepository;",
            "Lcom/anchorfree/architecture/repositories/LocationsRepository;", "locationsRepository",
            "locationNameFactory", "Lcom/anchorfree/architecture/resource/LocationNameFactory;",
            "(Lcom/anchorfree/architecture/repositories/LocationsRepository;Lcom/anchorfree/architecture/resource/LocationNameFactory;)V",
            "getCurrentLocation", "Lcom/anchorfree/architecture/data/ServerLocation;", "getLocations", "Lio/reactivex/Single;", "", "notSupported", "Ljava/lang/Exception;", "Lkotlin/Exception;", "observeCurrentLocation", "Lio/reactivex/Observable;", "reset", "Lio/reactivex/Completable;", "setCurrentLocation", "location", "localized-locations-repository_release"
    }
)
public final class LocalizedLocationsRepository implements LocationRepository {
    private final StringCodec locationNameFactory;
    private final LocationRepository locationsRepository;

    @Override
    public Single<List<ServerLocation>> getServerLocations() {
        return this.locationsRepository.getServerLocations().map((Function) (new Function() {
            public final List<ServerLocation> apply(List list) {
                Iterable iterable = (Iterable) list;
                Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    ServerLocation location = (ServerLocation) item;
                    // Only the title is replaced; every other field of the location is kept.
                    destination.add(
                            location.copy(
                                    location.hasNameCode() ? LocalizedLocationsRepository.this.locationNameFactory.encode(location.getNameCode()) : (
                                            location.hasCustomTitle() ? location.getTitle() : LocalizedLocationsRepository.this.locationNameFactory.decode(location.getLocationCode())
                                    ).toString(), location.getCountryCode(), location.getLocationCode(), location.getCity(), location.getCarrier(), location.isPrivate())
                    );
                }

                return CollectionsKt.sortedWith((Iterable) ((List) destination), (Comparator) (new NameComparator()));
            }

            @Override
            public Object apply(Object o) {
                return apply((List) o);
            }
        })).doOnSuccess(LocationsLogger.INSTANCE);
    }

    @Override
    public Completable resetSelectedLocation() {
        throw sneakyThrow(this.notSupported());
    }

    @Override
    public Completable setSelectedLocation(ServerLocation location) {
        throw sneakyThrow(this.notSupported());
    }

    @Override
    public Observable<ServerLocation> selectedLocationStream() {
        throw sneakyThrow(this.notSupported());
    }

    @Override
    public ServerLocation getSelectedLocation() {
        throw sneakyThrow(this.notSupported());
    }

    private final Exception notSupported() {
        return new UnsupportedOperationException("use default implementation of repository");
    }

    // Throws the given exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public LocalizedLocationsRepository(LocationRepository locationsRepository, StringCodec locationNameFactory) {
        super();
        this.locationsRepository = locationsRepository;
        this.locationNameFactory = locationNameFactory;
    }
}
