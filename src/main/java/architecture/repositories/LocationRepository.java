package architecture.repositories;

import com.anchorfree.architecture.data.ServerLocation;

import io.reactivex.Single;

import io.reactivex.Completable;

import java.util.List;

/**
 * Adds the full location list and a reset of the selection.
 */
public abstract interface LocationRepository extends SelectedLocationRepository {

    public abstract Single<List<ServerLocation>> getServerLocations();

    public abstract Completable resetSelectedLocation();
}
