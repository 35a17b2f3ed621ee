package architecture.repositories;

import com.anchorfree.architecture.data.ServerLocation;

import f.b.t;

import io.reactivex.Completable;

import java.util.List;

/**
 * Adds the full location list and a connect action to selection.
 */
public abstract interface LocationRepository extends SelectedLocationRepository {

    public abstract t<List<ServerLocation>> getServerLocations();

    public abstract Completable connect();
}
