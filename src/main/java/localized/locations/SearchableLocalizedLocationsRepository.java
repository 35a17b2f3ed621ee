package localized.locations;

import architecture.repositories.LocationRepository;
import architecture.repositories.ServerLocationFilter;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Observable;

import kotlin.Metadata;

import java.util.List;

@Metadata(
    bv = {1, 0, 3},
    k = 1,
    mv = {1, 1, 15},
    d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\0\u0018\u00002\u00020\u0001B\u0011\b\u0007\u0012\b\b\u0001\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\"\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\b0\u00070\u00062\f\u0010\t\u001a\b\u0012\u0004\u0012\u00020\n0\u0006H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b",
    d2 = {
            "Lcom/anchorfree/localizedlocationsrepository/SearchableLocalizedLocationsRepository;",
            "Lcom/anchorfree/architecture/repositories/SearchableLocationsRepository;",
            "locationsRepository", "Lcom/anchorfree/architecture/repositories/LocationsRepository;",
            "(Lcom/anchorfree/architecture/repositories/LocationsRepository;)V", "searchLocations",
            "Lio/reactivex/Observable;", "", "Lcom/anchorfree/architecture/data/ServerLocation;", "query", "", "localized-locations-repository_release"
    }
)
public final class SearchableLocalizedLocationsRepository implements ServerLocationFilter {
    private final LocationRepository locationsRepository;

    @Override
    public Observable<List<ServerLocation>> filterLocations(Observable<String> query) {
        return Observable.combineLatest(query.startWith(""), this.locationsRepository.getServerLocations().toObservable(), LocationSearchFilter.INSTANCE);
    }

    public SearchableLocalizedLocationsRepository(LocationRepository locationsRepository) {
        super();
        this.locationsRepository = locationsRepository;
    }
}
